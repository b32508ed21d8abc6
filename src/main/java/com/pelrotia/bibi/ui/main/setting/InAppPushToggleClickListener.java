/*
 * Toggles the in-app push setting locally on click. It inverts the row's enabled flag, saves the
 * new value under save_setting_push_in_app_enable and refreshes the adapter so the row redraws.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class InAppPushToggleClickListener implements View.OnClickListener {
	InAppPushToggleClickListener(ActivitySettingNotice notice, SettingItem setting) {
		this.notice = notice;
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		boolean enable;
		if (!setting.isEnabled()) {
			enable = true;
		} else {
			enable = false;
		}
		setting.setEnabled(enable);
		notice.preferences.put("save_setting_push_in_app_enable", Boolean.valueOf(enable));
		notice.adapter.notifyDataSetChanged();
	}

	final ActivitySettingNotice notice;
	final SettingItem setting;
}
