/*
 * Opens ActivitySettingVoiceRecord with a push-in transition, using the URL from
 * AppRouter.buildVoiceResetUrl(false); VoiceRecordResetClickListener does the same with true.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class VoiceRecordNewClickListener implements View.OnClickListener {
	VoiceRecordNewClickListener(ActivitySettingVoice voice) {
		activity = voice;
	}

	@Override
	public void onClick(View v) {
		AppRouter.openUrlInActivityWithTransition(AppRouter.buildVoiceResetUrl(false), ActivitySettingVoiceRecord.class, TransitionType.PUSH_IN);
	}

	final ActivitySettingVoice activity;
}
