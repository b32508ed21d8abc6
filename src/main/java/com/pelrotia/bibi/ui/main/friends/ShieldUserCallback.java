/*
 * Receives the outcome of a server request made for a FragmentUserProfile. A success hides the
 * loading indicator and broadcasts an EVENT_SHIELD UserActionEvent with the profile's userId over
 * EventBus. It then stores the profile's user in UserCache and finishes the hosting activity. A
 * failure shows the exception through ToastManager and hides the indicator.
 */
package com.pelrotia.bibi.ui.main.friends;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;

import de.greenrobot.event.EventBus;

class ShieldUserCallback implements ResponseCallback<BaseModel> {
    final FragmentUserProfile profile;

    ShieldUserCallback(FragmentUserProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onCompleted(BaseModel x) {
        handleSuccess(x);
    }

    public void handleSuccess(BaseModel resp) {
        ToastManager.getInstance().hideLoading();
        EventBus.getDefault().post(new UserActionEvent("EVENT_SHIELD", profile.userId));
        UserCache.getInstance().saveUser(profile.user);
        profile.getActivity().finish();
    }

    @Override
    public void onFail(Exception t) {
        ToastManager.getInstance().showError(t);
        ToastManager.getInstance().hideLoading();
    }
}
