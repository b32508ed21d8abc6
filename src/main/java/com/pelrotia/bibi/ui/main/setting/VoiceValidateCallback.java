/*
 * Handles each poll reply for a voice password check on ActivitySettingVoice. A pending reply
 * calls pollRegister again. Otherwise the data is parsed into SettingVoiceValidateModel and split
 * into match, no match or no result. Unlike RecordValidateCallback, a match leaves the activity
 * open.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.SettingVoiceValidateModel;
import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.c.SettingUpdateEvent;

import de.greenrobot.event.EventBus;

class VoiceValidateCallback implements ResponseCallback {
	VoiceValidateCallback(ActivitySettingVoice activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Object object) {
		handleResponse((BaseModel) object);
	}

	public void handleResponse(BaseModel baseModel) {
		// 1201: result not ready yet, keep polling
		if (baseModel.getErrorCode() == 1201) {
			activity.pollRegister();
		} else {
			SettingVoiceValidateModel validateModel = JsonUtils.getInstance().fromJson(baseModel.getData(), SettingVoiceValidateModel.class);
			// When isResult is false, tip_voice_invalid is shown; isMatch is read only when
			// isResult is true.
			if (validateModel.isResult()) {
				if (validateModel.isMatch()) {
					// on a match the flag is saved, the change/delete rows are shown and an update event
					// is posted for subscribers.
					activity.preferences.put("save_settinf_has_voice_psd", Boolean.valueOf(true));
					activity.updateView(true);
					EventBus.getDefault().post(new SettingUpdateEvent("EVENT_UPDATE_VOICE_SETTING"));
				} else {
					activity.tvRecordStatus.setText(R.string.tip_voice_not_match);
				}
			} else {
				activity.tvRecordStatus.setText(R.string.tip_voice_invalid);
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		// A failed request does not call pollRegister, so this callback continues no polling;
		// pollCount is set to 20 and the retry text is shown.
		activity.pollCount = 20;
		activity.tvRecordStatus.setText("识别失败请重试");
	}

	final ActivitySettingVoice activity;
}
