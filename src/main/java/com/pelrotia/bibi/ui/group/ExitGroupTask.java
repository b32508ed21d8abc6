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

/**
 * Runs the quit request. On success it removes the group from the cache, the store and the
 * conversations, posts USER_EXIT_KEY and closes the screen.
 */
class ExitGroupTask extends DialogAsyncTask {
    final ExitGroupClickListener parent;

    ExitGroupTask(ExitGroupClickListener parent, Context context, BaseRequest request) {
        super(context, request);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(Object o) {
        handleSuccess((BaseModel) o);
    }

    protected void handleSuccess(BaseModel result) {
        super.onSuccess(result);

        // The conversation is looked up first, because its id is still needed after the group is
        // deleted.
        Conversation conversation = Conversation.getConversationWithGroup(parent.activity.group);

        GroupCache.getInstance().removeGroup(parent.activity.group);
        DataStore.getInstance().deleteChatGroupByGroupId(parent.activity.group);
        DataStore.getInstance().deleteConversationById(conversation.getId());
        GroupEvent event = new GroupEvent(parent.activity.group, GroupEvent.USER_EXIT_KEY);
        EventBus.getDefault().post(event);
        parent.activity.finishWithAnimation(TransitionType.POP_OUT);
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        ToastManager.getInstance().showError(e);
    }
}
