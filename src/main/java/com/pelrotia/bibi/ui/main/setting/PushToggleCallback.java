/*
 * Finishes a push on/off switch once the server replies. On success it sets the row to the
 * requested value, saves it under save_setting_push_enable, refreshes the list and hides loading.
 * On failure it only hides loading.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

class PushToggleCallback implements ResponseCallback {
	PushToggleCallback(PushToggleClickListener parent, boolean enable) {
		this.parent = parent;
		this.enable = enable;
	}

	@Override
	public void onCompleted(Object object) {
		handleResponse((BaseModel) object);
	}

	public void handleResponse(BaseModel baseModel) {
		parent.setting.setEnabled(enable);
		parent.notice.preferences.put("save_setting_push_enable", Boolean.valueOf(enable));
		parent.notice.adapter.notifyDataSetChanged();
		ToastManager.getInstance().hideLoading();
	}

	@Override
	public void onFail(Exception e) {
		ToastManager.getInstance().hideLoading();
	}

	final PushToggleClickListener parent;
	final boolean enable;
}
