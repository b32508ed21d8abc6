/*
 * Handles the reply to the pre-login check for a phone number. On success it copies the server's
 * flags into the activity's shared user object and remembers the chosen country. It then opens
 * voice login when the account has a voice password and the device is recognised. Otherwise it
 * goes to the verify-code screen, first sending a new SMS code unless one went out for this number
 * less than a minute ago. On failure it stops the loading button and shows the error.
 */
package com.pelrotia.bibi.ui.author;

import android.text.TextUtils;

import com.i.api.model.PrepareModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.GlobalSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.media.core.utils.TransitionType;

class PrepareCallback implements ResponseCallback {
    final ActivityMobileInput activity;
    final CountryCode country;
    final String mobile;

    PrepareCallback(ActivityMobileInput activity, CountryCode country, String mobile) {
        this.activity = activity;
        this.country = country;
        this.mobile = mobile;
    }

    @Override
    public void onCompleted(Object result) {
        handlePrepare((PrepareModel) result);
    }

    public void handlePrepare(PrepareModel prepare) {
        // With no country picked the code defaults to "+86"; otherwise code "44" becomes "+44".
        String countryCode = country == null ? "+86" : "+" + country.getCode();
        if (country != null) {
            // The country's name, not its numeric code, is what gets saved under this key.
            SettingsManager.getInstance().globalSettings.setString("KEY_LOGIN_COUNTRY_CODE", country.getName());
        }
        activity.goNextButton.stopLoading();
        activity.user.setMobile(mobile);
        activity.user.setCountryCode(countryCode);
        activity.user.setIsRegister(prepare.isRegistered());
        activity.user.setIsNeedShowInviteContact(prepare.getIsInviteContact());
        activity.user.setParagraph(prepare.getParagraph());
        activity.user.setIsCommonDevice(prepare.isCommonDevice());
        activity.user.setContactMd5(prepare.getContactMd5());
        // A non-empty nickname is always applied, and for registered accounts the nickname is
        // applied even when empty or null.
        if (!TextUtils.isEmpty(prepare.getNickName())) {
            activity.user.setNickName(prepare.getNickName());
        }
        if (prepare.isRegistered()) {
            activity.user.setNickName(prepare.getNickName());
        }

        if (prepare.isHasVoicePassword() && prepare.isCommonDevice()) {
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildVerifyCodeUrl(activity.user), ActivityVoiceLogin.class, TransitionType.PUSH_IN);
        } else {
            /*检查缓存是否还有效*/
            long timeColl = new GlobalSettings(activity.getApplication()).getLong("KEY_VERIFY_CODE_TIME" + countryCode.trim() + mobile.trim(), 0);
            // The send callbacks store the send time per trimmed country code and mobile. If none
            // is stored, the default 0 makes the gap huge, so a code is sent. A send 30000 ms ago
            // is under 60000, so the existing code screen opens instead.
            if (System.currentTimeMillis() - timeColl > 60000) {
                // 重新发送
                activity.sendVerificationCode(mobile, countryCode, null);
            } else {
                AppRouter.openUrlInActivityWithTransition(AppRouter.buildVerifyCodeUrl(activity.user), ActivityVerifyCode.class, TransitionType.PUSH_IN);
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.goNextButton.stopLoading();
        ToastManager.getInstance().showError(e);
    }
}
