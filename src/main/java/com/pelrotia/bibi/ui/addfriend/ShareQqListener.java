package com.pelrotia.bibi.ui.addfriend;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.pelrotia.bibi.system.ToastManager;

/**
 * Result of the QQ invite share: a toast for a failure (for example QQ not installed).
 */
class ShareQqListener implements IUiListener {
    final ShareQqTask task;

    ShareQqListener(ShareQqTask task) {
        this.task = task;
    }

    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
        ToastManager.getInstance().showToast(uiError.errorMessage);
    }

    @Override
    public void onCancel() {
    }
}
