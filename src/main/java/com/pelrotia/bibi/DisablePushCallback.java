/*
 * Callback for the foreground request sent by BApplication.setAppForeground: a completed response
 * is cast to BaseModel and logged, and failures are ignored.
 */
package com.pelrotia.bibi;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.DebugLog;

class DisablePushCallback implements ResponseCallback {
	final BApplication activity;

	DisablePushCallback(BApplication application) {
		this.activity = application;
	}

	public void logPushDisabled(BaseModel model) {
		DebugLog.debug("app is diable push");
	}

	@Override
	public void onCompleted(Object result) {
		logPushDisabled((BaseModel) result);
	}

	@Override
	public void onFail(Exception e) {
	}
}
