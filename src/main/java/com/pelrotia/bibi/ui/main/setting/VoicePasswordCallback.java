/*
 * Handles an accepted voice password upload from ActivitySettingVoice. The returned code is kept
 * as requestToken, pollCount is reset to 0 and pollRegister is called. A failure only toasts the
 * error.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.SettingVoicePassWordModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

class VoicePasswordCallback implements ResponseCallback {
	VoicePasswordCallback(ActivitySettingVoice activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Object object) {
		handlePassword((SettingVoicePassWordModel) object);
	}

	public void handlePassword(SettingVoicePassWordModel voiceParagraph) {
		activity.requestToken = voiceParagraph.getCode();
		activity.pollCount = 0;
		activity.pollRegister();
	}

	@Override
	public void onFail(Exception e) {
		ToastManager.getInstance().showError(e);
	}

	final ActivitySettingVoice activity;
}
