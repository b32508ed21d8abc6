/*
 * Receives the paragraph for ActivitySettingVoice. Success stores it in voiceCode and shows it in
 * tvCode. Unlike RecordParagraphCallback, failure only toasts the error and leaves tvCode as it
 * was.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.SettingVoiceParagraphModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

class VoiceParagraphCallback implements ResponseCallback {
	VoiceParagraphCallback(ActivitySettingVoice activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Object object) {
		handleParagraph((SettingVoiceParagraphModel) object);
	}

	public void handleParagraph(SettingVoiceParagraphModel voiceParagraph) {
		activity.voiceCode = voiceParagraph.getParagraph();
		activity.tvCode.setText(activity.voiceCode);
	}

	@Override
	public void onFail(Exception e) {
		ToastManager.getInstance().showError(e);
	}

	final ActivitySettingVoice activity;
}
