/*
 * Handles the reply to a remark-name request started by RemarkConfirmClickListener and reaches the
 * fragment, input and dialog through it. On success it saves the trimmed input as the remark name,
 * refreshes the shown name and id, decorates and caches the user, hides loading, posts
 * EVENT_REMARKNAME and closes the dialog. On failure the dialog stays open.
 */
package com.pelrotia.bibi.ui.main.friends;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;

import de.greenrobot.event.EventBus;

class RemarkCallback implements ResponseCallback {

    final RemarkConfirmClickListener outer;

    RemarkCallback(RemarkConfirmClickListener outer){
        this.outer = outer;
    }

    @Override
    public void onCompleted(Object responseObject) {
        BaseModel baseModel =(BaseModel)responseObject;
        onRemarkSuccess(baseModel);
    }

    public void onRemarkSuccess(BaseModel baseModel) {
        // The text is read again from the field when the reply arrives, not taken from what was
        // sent.
        outer.profile.user.setRemarkName(outer.text.getText().toString().trim());
        outer.profile.showName();
        outer.profile.showUserId();
        outer.profile.user.decorate(outer.profile.getContext());
        UserCache.getInstance().saveUser(outer.profile.user);
        ToastManager.getInstance().hideLoading();
        EventBus.getDefault().post(new UserActionEvent("EVENT_REMARKNAME", outer.profile.userId));
        outer.dialog.dismiss();
    }

    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().showError(e);
        ToastManager.getInstance().hideLoading();
    }
}
