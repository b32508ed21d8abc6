/*
 * Completes login for an already set-up account after code verification. The fetched profile is
 * copied onto the verified user, which is logged in and has its session token stored. Then either
 * the contact invitation screen opens, or the verify activity keeps the user and syncs contacts.
 * The activity is reached through the parent VerifyCodeCallback2.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.app.api.request.UserSession;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.DebugLog;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.model.Account;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.xiaomi.mipush.sdk.MiPushClient;

class UserInfoCallback implements ResponseCallback {
    final VerifyCodeCallback2 parent;
    final AuthorUser user;

    UserInfoCallback(VerifyCodeCallback2 parent, AuthorUser getUser) {
        this.parent = parent;
        this.user = getUser;
    }

    @Override
    public void onCompleted(Object object) {
        handleUserInfo((User) object);
    }

    public void handleUserInfo(User netUser) {

        user.setNickName(netUser.getNickName());
        user.setMobile(netUser.getMobile());
        user.setCountryCode(netUser.getCountryCode());
        user.setGender(netUser.getGender());
        user.setNeedInit(false);
        // The contact hash is taken from the activity's local user rather than from the fetched
        // profile.
        user.setContactMd5(parent.activity.user.getContactMd5());
        Account account = new Account(user);
        AccountManager.getInstance().login(account, parent.activity);
        UserSession.getInstance().setToken(user.getSessionId());
        // The invite flag is cleared and saved before navigating, so a later login reading the
        // saved user won't reopen the invitation screen. This path tags the recommendation url
        // "login".
        if (user.isNeedShowInviteContact()) {
            user.setIsNeedShowInviteContact(false);
            AccountManager.getInstance().updateUser(user, parent.activity.getApplicationContext());
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildRecommendFriendUrl(true, true, "login"), ActivityOpenContacts.class, TransitionType.PUSH_IN);
        } else {
            parent.activity.user = user;
            parent.activity.syncContacts();
            DebugLog.debug("pushToken regId" + MiPushClient.getRegId(BApplication.getAppContext()));
        }
    }

    @Override
    public void onFail(Exception ex) {
        parent.activity.progressButton.stopLoading();
        ToastManager.getInstance().showError(ex);
    }
}
