/*
 * Handles each poll reply for a recorded voice password. A pending reply calls pollStatus again.
 * Otherwise the data is parsed into SettingVoiceValidateModel. A match saves the
 * has-voice-password flag, posts a voice setting update event, toasts success by resetVoice and
 * finishes the activity.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.SettingVoiceValidateModel;
import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.c.SettingUpdateEvent;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.SettingsManager;

import de.greenrobot.event.EventBus;

class RecordValidateCallback implements ResponseCallback {
	RecordValidateCallback(ActivitySettingVoiceRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Object object) {
		handleResponse((BaseModel) object);
	}

	public void handleResponse(BaseModel baseModel) {
		// 1201: result not ready yet, keep polling
		if (baseModel.getErrorCode() == 1201) {
			activity.pollStatus();
		} else {
			SettingVoiceValidateModel validateModel = JsonUtils.getInstance().fromJson(baseModel.getData(), SettingVoiceValidateModel.class);
			// isResult false means no usable recognition and shows the retry text; isMatch is read
			// only when isResult is true.
			if (validateModel.isResult()) {
				if (validateModel.isMatch()) {
					SettingsManager.getInstance().getAccountSettings().put("save_settinf_has_voice_psd", Boolean.valueOf(true));
					EventBus.getDefault().post(new SettingUpdateEvent("EVENT_UPDATE_VOICE_SETTING"));
					if (activity.resetVoice) {
						ToastManager.getInstance().showToast("声纹密码设置成功");
					} else {
						ToastManager.getInstance().showToast("声纹密码验证成功");
					}
					activity.finish();
				} else {
					activity.tvRecordStatus.setText(R.string.tip_voice_not_match);
				}
			} else {
				activity.tvRecordStatus.setText("识别失败请重试");
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		// A failed request does not call pollStatus, so this callback continues no polling;
		// attemptCount is set to 20 and the retry text is shown.
		activity.attemptCount = 20;
		activity.tvRecordStatus.setText("识别失败请重试");
	}

	final ActivitySettingVoiceRecord activity;
}
