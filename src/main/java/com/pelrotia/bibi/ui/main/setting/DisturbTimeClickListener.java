/*
 * Click handler from the notice settings screen that opens ActivitySettingDisturbTime through
 * AppRouter with a push-in transition, passing no data to it.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class DisturbTimeClickListener implements View.OnClickListener {
	DisturbTimeClickListener(ActivitySettingNotice activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppRouter.openActivityWithTransition(ActivitySettingDisturbTime.class, TransitionType.PUSH_IN);
	}

	final ActivitySettingNotice activity;
}
