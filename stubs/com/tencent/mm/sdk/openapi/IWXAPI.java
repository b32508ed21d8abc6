// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (not served by a registry).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
