/*
 * Click handler from the main settings screen that opens ActivitySettingBlackUsers via AppRouter
 * with a push-in transition, passing no extra data.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class OpenBlackUsersClickListener implements View.OnClickListener {
	OpenBlackUsersClickListener(ActivitySettingMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppRouter.openActivityWithTransition(ActivitySettingBlackUsers.class, TransitionType.PUSH_IN);
	}

	final ActivitySettingMain activity;
}
