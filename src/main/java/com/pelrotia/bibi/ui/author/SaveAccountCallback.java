/*
 * Completes voice-code login after the profile request. It copies the returned profile into the
 * logged-in AuthorUser and keeps the contact MD5 from the activity's user. It then saves the
 * account and session token. Finally it either opens the invite-contacts screen or starts contact
 * loading. A failure shows the error and hides the progress indicator.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.app.api.request.UserSession;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.model.Account;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;

/**
 * 保存用户
 */
class SaveAccountCallback implements ResponseCallback {

    final VoiceLoginCallback parent;

    final AuthorUser user;

    SaveAccountCallback(VoiceLoginCallback callback, AuthorUser user) {
        this.parent = callback;
        this.user = user;
    }

    @Override
    public void onCompleted(Object result) {
        saveUser((User) result);
    }

    public void saveUser(User saveUser) {
        user.setNickName(saveUser.getNickName());
        user.setMobile(saveUser.getMobile());
        user.setCountryCode(saveUser.getCountryCode());
        user.setGender(saveUser.getGender());
        user.setNeedInit(false);
        // The contact MD5 is taken from the activity's user, not from the profile reply.
        user.setContactMd5(parent.activity.user.getContactMd5());
        Account account = new Account(user);
        // The account is recorded as logged in before the session token is set, and both happen
        // before either branch navigates.
        AccountManager.getInstance().login(account, parent.activity);
        UserSession.getInstance().setToken(user.getSessionId());
        // When the invite flag is set, it is cleared and persisted and the contacts screen opens
        // instead of loading contacts, as in the SMS path. Contacts load only in the other branch.
        if (user.isNeedShowInviteContact()) {
            user.setIsNeedShowInviteContact(false);
            AccountManager.getInstance().updateUser(user, parent.activity.getApplicationContext());
            ToastManager.getInstance().dismissProgress();
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildRecommendFriendUrl(true, true, "login"), ActivityOpenContacts.class, TransitionType.PUSH_IN);
        } else {
            parent.activity.loadContacts();
        }
    }


    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().showError(e);
        ToastManager.getInstance().dismissProgress();
    }
}
