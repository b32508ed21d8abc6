// Stand-in for the Tencent QQ open SDK's com.tencent.connect.auth.QQToken (not served by a registry).
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
