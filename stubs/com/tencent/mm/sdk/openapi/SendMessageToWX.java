// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.SendMessageToWX (not served by a registry): the share request.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneSession = 0;
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
