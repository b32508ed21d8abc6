/*
 * Handles the reply to a request started by ShieldUserClickListener, reached through its profile
 * field. On success it hides loading, posts a UserActionEvent with the user id, removes the user
 * from UserCache and finishes the activity, with no friends resync as in DeleteFriendCallback; on
 * failure it shows the error and hides loading.
 */
package com.pelrotia.bibi.ui.main.friends;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.base.c.UserActionEvent;

import de.greenrobot.event.EventBus;

class ReportCallback implements ResponseCallback {

    final ShieldUserClickListener outer;

    ReportCallback(ShieldUserClickListener outer){
        this.outer = outer;
    }

    @Override
    public void onCompleted(Object responseObject) {
        BaseModel baseModel = (BaseModel)responseObject;
        onReportSuccess(baseModel);
    }

    public void onReportSuccess(BaseModel baseModel) {
        ToastManager.getInstance().hideLoading();
        EventBus.getDefault().post(new UserActionEvent("EVENT_REPOART", outer.profile.userId));
        UserCache.getInstance().removeUser(outer.profile.user);
        outer.profile.getActivity().finish();
    }

    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().showError(e);
        ToastManager.getInstance().hideLoading();
    }
}
