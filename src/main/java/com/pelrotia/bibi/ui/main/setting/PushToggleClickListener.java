/*
 * Sends a push switch request for the inverse of the row's current state and shows loading. It
 * flips the row at once; PushToggleCallback later confirms and persists the value.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.i.api.request.setting.PushSwitchRequest;
import com.pelrotia.bibi.system.ToastManager;

class PushToggleClickListener implements View.OnClickListener {
	PushToggleClickListener(ActivitySettingNotice notice, SettingItem setting) {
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
		PushSwitchRequest request = new PushSwitchRequest(enable);
		ToastManager.getInstance().showLoading(notice);
		request.execute(notice, new PushToggleCallback(this, enable));
		// Flips before any reply. For example, enabled true sends false and shows false
		// immediately, and the callback sets false again on success.
		setting.setEnabled(!setting.isEnabled());
		notice.adapter.notifyDataSetChanged();
	}

	final ActivitySettingNotice notice;
	final SettingItem setting;
}
