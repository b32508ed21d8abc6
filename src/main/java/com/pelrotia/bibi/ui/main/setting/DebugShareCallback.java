/*
 * Receives the outcome of the debug QQ share started by DebugShareListener. It shows one fixed
 * toast each for completion, error and cancellation, and it inspects neither the result object nor
 * the error details.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.pelrotia.bibi.system.ToastManager;

class DebugShareCallback implements IUiListener {
    final DebugShareListener owner;

    DebugShareCallback(DebugShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object o) {

        ToastManager.getInstance().showToast("成功");


    }

    @Override
    public void onError(UiError uiError) {
        ToastManager.getInstance().showToast("失败");
    }

    @Override
    public void onCancel() {
        ToastManager.getInstance().showToast("取消");
    }
}
