/*
 * Handles the server reply to a profile edit. On success it completes the activity's local user,
 * logs in and opens contact recommendations. On failure it stops the button spinner and shows the
 * error.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.model.AuthorUser;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;

class UserEditCallback implements ResponseCallback {
    final ActivityUserEdit activity;
    final String nickName;

    UserEditCallback(ActivityUserEdit activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
    }

    @Override
    public void onCompleted(Object object) {
        handleRegistered((AuthorUser) object);
    }

    /**
     * The passed user is not read. The account is built from the activity's user, the nickname
     * captured at construction and the activity's current gender, and "register" tags the
     * recommendation url.
     */
    public void handleRegistered(AuthorUser user) {
        activity.goNextButton.stopLoading();
        activity.user.setNickName(nickName);
        activity.user.setNeedInit(false);
        activity.user.setGender(activity.gender);
        AccountManager.getInstance().login(activity.user, activity);
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildRecommendFriendUrl(true, true, "register"), ActivityOpenContacts.class, TransitionType.PUSH_IN);

    }

    @Override
    public void onFail(Exception ex) {
        activity.goNextButton.stopLoading();
        ToastManager.getInstance().showError(ex);
    }
}
