/*
 * Toggles the vibration setting locally on click. The row's enabled flag is inverted, the new
 * value is stored under save_setting_push_VIBRATION, and the adapter is refreshed so the row
 * redraws.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class VibrationToggleClickListener implements View.OnClickListener {
	VibrationToggleClickListener(ActivitySettingNotice notice, SettingItem setting) {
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
		notice.preferences.put("save_setting_push_VIBRATION", Boolean.valueOf(enable));
		notice.adapter.notifyDataSetChanged();
	}

	final ActivitySettingNotice notice;
	final SettingItem setting;
}
