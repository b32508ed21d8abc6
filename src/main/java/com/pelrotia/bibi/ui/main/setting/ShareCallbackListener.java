/*
 * Reports the result of a QQ share started by DebugShareClickListener. It shows one fixed toast
 * each for completion, error and cancellation. It ignores the result object and the UiError, and
 * owner is only stored.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.pelrotia.bibi.system.ToastManager;

class ShareCallbackListener implements IUiListener {
    final DebugShareClickListener owner;

    ShareCallbackListener(DebugShareClickListener owner) {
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
