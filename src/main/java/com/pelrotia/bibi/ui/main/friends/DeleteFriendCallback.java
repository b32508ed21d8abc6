/*
 * Handles the reply to a friend deletion for FragmentUserProfile: on success it hides loading,
 * posts an EVENT_DELETE UserActionEvent with the profile's user, removes that user from UserCache,
 * resyncs friends and finishes the activity last; on failure it shows the error and hides loading.
 */
package com.pelrotia.bibi.ui.main.friends;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;

import de.greenrobot.event.EventBus;

class DeleteFriendCallback implements ResponseCallback {

    final FragmentUserProfile profile;

    DeleteFriendCallback(FragmentUserProfile profile){
        this.profile = profile;
    }

    @Override
    public void onCompleted(Object responseObject) {
        // The cast assumes the request delivers a BaseModel; any other type throws
        // ClassCastException.
        BaseModel baseModel = (BaseModel)responseObject;
        onDeleteSuccess(baseModel);
    }

    public void onDeleteSuccess(BaseModel baseModel) {
        ToastManager.getInstance().hideLoading();
        EventBus.getDefault().post(new UserActionEvent("EVENT_DELETE", profile.user));
        UserCache.getInstance().removeUser(profile.user);
        UserCache.getInstance().syncFriends();
        profile.getActivity().finish();
    }

    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().showError(e);
        ToastManager.getInstance().hideLoading();
    }
}
