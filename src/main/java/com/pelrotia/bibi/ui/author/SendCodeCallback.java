/*
 * Handles the reply to an SMS code request made from the voice login screen. On success it hides
 * progress, stores the send time under a key built from the user's trimmed country code and
 * mobile, and opens the verify-code screen. A CaptchaException opens the captcha dialog for the
 * same number instead, and any other failure shows the error.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.exception.CaptchaException;
import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.AppRouter;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.settings.GlobalSettings;

/**
 * 发送验证码
 */
class SendCodeCallback implements ResponseCallback {

    final ActivityVoiceLogin activity;

    SendCodeCallback(ActivityVoiceLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Object result) {
        handleSendSuccess((BaseModel) result);

    }

    public void handleSendSuccess(BaseModel baseModel) {
        ToastManager.getInstance().dismissProgress();
        // This is the same key PrepareCallback reads to reuse a code sent less than 60 seconds
        // ago.
        new GlobalSettings(activity.getApplication()).setLong("KEY_VERIFY_CODE_TIME" + activity.user.getCountryCode().trim()
            + activity.user.getMobile().trim(), System.currentTimeMillis());
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildVerifyCodeUrl(activity.user), ActivityVerifyCode.class, TransitionType.PUSH_IN);
    }

    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().dismissProgress();
        if (e instanceof CaptchaException) {
            activity.showCaptchaDialog(activity.user.getMobile(), activity.user.getCountryCode());
        } else {
            ToastManager.getInstance().showError(e);
        }

    }
}
