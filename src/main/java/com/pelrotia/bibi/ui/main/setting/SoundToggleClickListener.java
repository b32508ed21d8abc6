/*
 * Toggles the notification sound setting locally on click. The row's enabled flag is inverted,
 * stored under save_setting_push_sound, and the adapter is refreshed to redraw it.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class SoundToggleClickListener implements View.OnClickListener {
	SoundToggleClickListener(ActivitySettingNotice notice, SettingItem setting) {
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
		notice.preferences.put("save_setting_push_sound", Boolean.valueOf(enable));
		notice.adapter.notifyDataSetChanged();
	}

	final ActivitySettingNotice notice;
	final SettingItem setting;
}
