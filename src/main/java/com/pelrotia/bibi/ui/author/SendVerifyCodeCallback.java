/*
 * Handles the reply to an SMS code request made from the mobile input screen. It uses the country
 * code and mobile captured when the request was made, not those on the user object. Success stops
 * the button loading, records the send time and opens the verify-code screen. A CaptchaException
 * opens the captcha dialog, and other errors show a toast.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.exception.CaptchaException;
import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.GlobalSettings;
import com.media.core.utils.TransitionType;

class SendVerifyCodeCallback implements ResponseCallback {

    final ActivityMobileInput activity;

    final String countryCode;
    final String mobile;

    SendVerifyCodeCallback(ActivityMobileInput activity, String countryCode, String mobile) {
        this.activity = activity;
        this.countryCode = countryCode;
        this.mobile = mobile;
    }

    @Override
    public void onCompleted(Object result) {
        handleSendResult((BaseModel) result);
    }

    public void handleSendResult(BaseModel baseModel) {
        activity.goNextButton.stopLoading();
        // The stored time lets PrepareCallback skip resending for the next 60000 ms for the same
        // trimmed "+code" and mobile pair.
        new GlobalSettings(activity.getApplication()).setLong("KEY_VERIFY_CODE_TIME" + countryCode.trim()
            + mobile.trim(), System.currentTimeMillis());
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildVerifyCodeUrl(activity.user), ActivityVerifyCode.class, TransitionType.PUSH_IN);
    }

    @Override
    public void onFail(Exception e) {
        activity.goNextButton.stopLoading();
        if (e instanceof CaptchaException) {
            activity.showCaptchaDialog(mobile, countryCode);
        } else {
            ToastManager.getInstance().showError(e);
        }
    }
}
