/*
 * Response callback for the logout request that only writes a debug log line on success or
 * failure. It changes no state, because the click handler logs out locally without waiting for
 * this reply.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.DebugLog;

class LogoutCallback implements ResponseCallback {
	LogoutCallback(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCompleted(Object object) {
		handleResponse((BaseModel) object);
	}

	public void handleResponse(BaseModel baseModel) {
		DebugLog.debug("LogOut request success ");
	}

	@Override
	public void onFail(Exception e) {
		DebugLog.debug("LogOut request fail ");
	}

	final LogoutClickListener parent;
}
