/*
 * Handles a successful code check. It clears the stored code time for the number and saves the
 * session token. New accounts are then logged in and sent to the profile editor, while existing
 * ones go through a profile fetch handled by UserInfoCallback.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.model.AuthorUser;
import com.app.api.request.UserSession;
import com.i.api.request.ResponseCallback;
import com.app.api.request.user.PersonalProfileRequest;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.model.Account;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.GlobalSettings;

class VerifyCodeCallback2 implements ResponseCallback {
    final ActivityVerifyCode activity;

    VerifyCodeCallback2(ActivityVerifyCode activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Object object) {
        handleVerified((AuthorUser) object);
    }

    public void handleVerified(AuthorUser user) {
        GlobalSettings settings = new GlobalSettings(activity.getApplication());
        // The key is per number. For example, country code "44 " and mobile " 7000" give
        // KEY_VERIFY_CODE_TIME447000, and writing 0 resets that number's stored time.
        String key = "KEY_VERIFY_CODE_TIME" + activity.user.getCountryCode().trim() + activity.user.getMobile().trim();
        settings.setLong(key, 0L);
        // The invite flag is copied from the user the activity built, and UserInfoCallback reads
        // it later.
        user.setIsNeedShowInviteContact(activity.user.isNeedShowInviteContact());
        UserSession.getInstance().setToken(user.getSessionId());
        activity.progressButton.stopLoading();
        if (user.isNeedInit()) {//初始化登录
            Account account = new Account(user);
            AccountManager.getInstance().login(account, activity);
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildEditUserUrl(user, false), ActivityUserEdit.class, TransitionType.PUSH_IN);

        } else {
            // Existing accounts are not logged in here; UserInfoCallback does that once the
            // profile arrives.
            PersonalProfileRequest infoRequest = new PersonalProfileRequest();
            infoRequest.execute(activity, new UserInfoCallback(this, user));
        }
    }

    @Override
    public void onFail(Exception ex) {
        activity.progressButton.stopLoading();
        ToastManager.getInstance().showError(ex);
    }
}
