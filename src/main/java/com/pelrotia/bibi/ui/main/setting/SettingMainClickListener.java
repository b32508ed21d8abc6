/*
 * Click handler that asks ActivitySettingMain to show its logout dialog rather than logging out
 * directly.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class SettingMainClickListener implements View.OnClickListener {
	SettingMainClickListener(ActivitySettingMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLogoutDialog();
	}

	final ActivitySettingMain activity;
}
