package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class SettingMainActionClickListener implements View.OnClickListener {
	SettingMainActionClickListener(ActivitySettingMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Delegates to the activity, which runs the update check.
		activity.fetchUserInfo();
	}

	final ActivitySettingMain activity;
}
