/*
 * On a successful rename, saves the edit activity's group to the group cache, posts an edit-name
 * GroupEvent and closes the edit screen with a pop-out transition. Errors only show a toast.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.view.DialogAsyncTask;

import de.greenrobot.event.EventBus;

class SaveNameTask extends DialogAsyncTask {
    final SaveNameClickListener parent;

    SaveNameTask(SaveNameClickListener parent, Context context, BaseRequest request) {
        super(context, request);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(Object o) {
        handleSuccess((BaseModel) o);
    }

    protected void handleSuccess(BaseModel result) {
        super.onSuccess(result);

        // The activity is reached through two parents, from SaveNameClickListener to
        // EditNameClickListener to the activity.
        GroupCache.getInstance().saveGroup(this.parent.parent.activity.group);
        EventBus.getDefault().post(new GroupEvent(this.parent.parent.activity.group, GroupEvent.EDIT_NAME_KEY));
        this.parent.parent.activity.finishWithAnimation(TransitionType.POP_OUT);
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        ToastManager.getInstance().showError(e);
    }
}
