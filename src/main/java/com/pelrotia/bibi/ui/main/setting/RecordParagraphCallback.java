/*
 * Receives the paragraph for voice recording. On success it is stored in the activity's voiceCode
 * and shown in tvCode. On failure tvCode shows a fixed failure text and the error is toasted.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.SettingVoiceParagraphModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

class RecordParagraphCallback implements ResponseCallback {
	RecordParagraphCallback(ActivitySettingVoiceRecord activity) {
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
		activity.tvCode.setText("获取数字失败");
		ToastManager.getInstance().showError(e);
	}

	final ActivitySettingVoiceRecord activity;
}
