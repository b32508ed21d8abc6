/*
 * After the server accepts a member removal, drops that user's id from the edit activity's own
 * group and lowers its count. It then updates the group cache, posts a member-edit GroupEvent, and
 * rebuilds and refreshes the member list. Errors only show a toast.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;

import com.i.api.model.ChatGroup;
import com.i.api.request.BaseRequest;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.view.DialogAsyncTask;

import de.greenrobot.event.EventBus;

class RemoveMemberTask extends DialogAsyncTask {
    final RemoveMemberClickListener parent;

    RemoveMemberTask(RemoveMemberClickListener parent, Context context, BaseRequest request) {
        super(context, request);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(Object o) {
        // The result is cast to ChatGroup, but local state is updated from the activity's group
        // object, not from this result.
        onMemberRemoved((ChatGroup) o);
    }

    protected void onMemberRemoved(ChatGroup result) {
        super.onSuccess(result);

        // Only the first matching id is removed, and the count drops once, for example from 5 to
        // 4. The break is required because removing from the list inside a for-each would throw
        // ConcurrentModificationException on the next step.
        for (String userId : parent.activity.group.getMemberIds()) {
            if (userId.equals(parent.user.getId())) {
                parent.activity.group.getMemberIds().remove(userId);
                parent.activity.group.setMemberCount(parent.activity.group.getMemberCount() - 1);
                break;
            }
        }

        // The cache and subscribers see the trimmed group before the screen's list is rebuilt.
        GroupCache.getInstance().updateGroup(parent.activity.group);
        EventBus.getDefault().post(new GroupEvent(parent.activity.group, GroupEvent.GROUP_MEMBER_EDIT_KEY));

        // Items are rebuilt in place and handed back to the adapter, then a full refresh redraws
        // every row.
        parent.activity.buildItems(parent.activity.items);
        parent.activity.adapter.setItems(parent.activity.items);
        parent.activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        ToastManager.getInstance().showError(e);
    }
}
