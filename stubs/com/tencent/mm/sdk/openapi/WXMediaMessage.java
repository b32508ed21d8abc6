// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXMediaMessage (not served by a registry).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
