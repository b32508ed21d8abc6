// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXWebpageObject (not served by a registry).
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
