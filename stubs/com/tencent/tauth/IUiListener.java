// Stand-in for the Tencent QQ open SDK's com.tencent.tauth.IUiListener (not served by a registry).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
