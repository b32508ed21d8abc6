/*
 * Callback for the background request sent by BApplication.setAppBackground: a completed response
 * is cast to BaseModel and logged, and failures are ignored.
 */
package com.pelrotia.bibi;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.DebugLog;

class EnablePushCallback implements ResponseCallback {
	final BApplication activity;

	EnablePushCallback(BApplication application) {
		this.activity = application;
	}

	public void logPushEnabled(BaseModel model) {
		DebugLog.debug("app is enable push");
	}

	@Override
	public void onCompleted(Object result) {
		logPushEnabled((BaseModel) result);
	}

	@Override
	public void onFail(Exception e) {
	}
}
