/*
 * Opens ActivitySettingVoiceRecord with a push-in transition, using the URL from
 * AppRouter.buildVoiceResetUrl(true); VoiceRecordNewClickListener passes false instead.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class VoiceRecordResetClickListener implements View.OnClickListener {
	VoiceRecordResetClickListener(ActivitySettingVoice voice) {
		activity = voice;
	}

	@Override
	public void onClick(View v) {
		AppRouter.openUrlInActivityWithTransition(AppRouter.buildVoiceResetUrl(true), ActivitySettingVoiceRecord.class, TransitionType.PUSH_IN);
	}

	final ActivitySettingVoice activity;
}
