/*
 * Starts status polling after the voice password upload is accepted. The returned code becomes
 * requestToken, attemptCount is reset to 0 and pollStatus is called. On failure the error is
 * toasted and tvDesc shows a retry message.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.SettingVoicePassWordModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

class RecordPasswordCallback implements ResponseCallback {
	RecordPasswordCallback(ActivitySettingVoiceRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Object object) {
		handlePassword((SettingVoicePassWordModel) object);
	}

	public void handlePassword(SettingVoicePassWordModel voiceParagraph) {
		activity.requestToken = voiceParagraph.getCode();
		activity.attemptCount = 0;
		activity.pollStatus();
	}

	@Override
	public void onFail(Exception e) {
		ToastManager.getInstance().showError(e);
		activity.tvDesc.setText("识别失败请重试");
	}

	final ActivitySettingVoiceRecord activity;
}
