/*
 * Handles the result of a code request from ActivityVerifyCode. Success restarts the one-minute
 * countdown, a captcha demand opens the captcha dialog, and any other error is shown as a toast.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.exception.CaptchaException;
import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.GlobalSettings;

class VerifyCodeCallback implements ResponseCallback {
	final ActivityVerifyCode activity;

	VerifyCodeCallback(ActivityVerifyCode activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Object result) {
		this.onVerifySuccess((BaseModel) result);
	}

	public void onVerifySuccess(BaseModel model) {
		this.activity.progressButton.stopLoading();
		(new GlobalSettings(this.activity.getApplication())).setLong("KEY_VERIFY_CODE_TIME" + this.activity.user.getCountryCode().trim() + this.activity.user.getMobile().trim(), System.currentTimeMillis());
		this.activity.startCountdown();
		// back to the "code sent" state
		this.activity.state = ActivityVerifyCode.STATE_SENT;
	}

	@Override
	public void onFail(Exception error) {
		this.activity.progressButton.stopLoading();
		if (error instanceof CaptchaException) {
			this.activity.showCaptchaDialog(this.activity.user.getMobile(), this.activity.user.getCountryCode());
		} else {
			ToastManager.getInstance().showError(error);
		}

	}
}
