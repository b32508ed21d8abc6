/*
 * Routes from the main settings screen by the saved save_settinf_has_voice_psd flag, read with
 * false as the default argument. When it is true, ActivitySettingVoice opens. Otherwise it goes
 * straight to ActivitySettingVoiceRecord with buildVoiceResetUrl(true).
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class VoiceSettingClickListener implements View.OnClickListener {
	VoiceSettingClickListener(ActivitySettingMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.preferences.getBoolean("save_settinf_has_voice_psd", Boolean.valueOf(false))) {
			AppRouter.openActivityWithTransition(ActivitySettingVoice.class, TransitionType.PUSH_IN);
		} else {
			AppRouter.openUrlInActivityWithTransition(AppRouter.buildVoiceResetUrl(true),
					ActivitySettingVoiceRecord.class, TransitionType.PUSH_IN);
		}
	}

	final ActivitySettingMain activity;
}
