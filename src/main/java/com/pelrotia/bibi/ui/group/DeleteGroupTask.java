/*
 * Once the server accepts a dismiss request, removes the group from the group cache and deletes
 * its conversation and stored group record. It then posts a dismiss GroupEvent and closes the edit
 * screen. On failure it only shows an error toast, and local data is left as it was.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.view.DialogAsyncTask;

import de.greenrobot.event.EventBus;

class DeleteGroupTask extends DialogAsyncTask {

    final DeleteGroupClickListener parent;

    DeleteGroupTask(DeleteGroupClickListener parent, Context context, BaseRequest request) {
        super(context, request);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(Object o) {
        // The raw result must be a BaseModel; any other type throws ClassCastException here.
        handleSuccess((BaseModel) o);
    }

    protected void handleSuccess(BaseModel result) {
        super.onSuccess(result);

        // Local cleanup runs only on this success path, so a rejected request keeps the cache and
        // database intact.
        GroupCache.getInstance().removeGroup(parent.activity.group);
        Conversation conversation = Conversation.getConversationWithGroup(parent.activity.group);
        DataStore.getInstance().deleteConversationById(conversation.getId());
        DataStore.getInstance().deleteChatGroupByGroupId(parent.activity.group);
        // Subscribers get the same group object tagged EVENT_DISMISS_KEY, posted before the
        // activity starts finishing.
        EventBus.getDefault().post(new GroupEvent(parent.activity.group, GroupEvent.EVENT_DISMISS_KEY));
        this.parent.activity.finishWithAnimation(TransitionType.POP_OUT);
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        ToastManager.getInstance().showError(e);
    }
}
