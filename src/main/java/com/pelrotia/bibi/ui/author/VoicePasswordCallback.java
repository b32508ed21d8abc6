/*
 * Handles the reply to setting up a voice code. The returned code is stored on the activity, the
 * attempt counter resets to zero and the first voice code send starts with that code. A failure
 * only shows the error.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.model.SettingVoicePassWordModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

/**
 * 设置声音码
 */
class VoicePasswordCallback implements ResponseCallback {

    final ActivityVoiceLogin activity;

    VoicePasswordCallback(ActivityVoiceLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Object result) {
        handleVoicePassword((SettingVoicePassWordModel) result);

    }

    public void handleVoicePassword(SettingVoicePassWordModel passWordModel) {
        activity.inputCode = passWordModel.getCode();
        activity.attemptCount = 0;
        activity.sendVoiceCode(activity.inputCode);
    }

    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().showError(e);
    }
}
