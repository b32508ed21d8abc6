/*
 * Dialog-backed request task that invites members to the picker's existing group. On success it
 * appends the invited ids and their count to the activity's chatGroup, stores it in GroupCache,
 * posts a member-edit GroupEvent and closes the activity. On failure it shows the exception as a
 * toast.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;

import com.i.api.model.ChatGroup;
import com.i.api.request.BaseRequest;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.view.DialogAsyncTask;

import java.util.List;

import de.greenrobot.event.EventBus;

class AddMembersTask extends DialogAsyncTask {
	final ActivitySelectGroupMemeber activity;
	final List members;
	
	AddMembersTask(ActivitySelectGroupMemeber activity, Context context, BaseRequest request, List members) {
		super(context, request);
		this.activity = activity;
		this.members = members;
	}
	
	@Override
	protected void onSuccess(Object obj) {
		handleGroupResult((ChatGroup) obj);
	}
	
	protected void handleGroupResult(ChatGroup group) {
		super.onSuccess(group);
		// The activity's own group object is updated rather than the returned result.
		// ActivityGroupEdit then gets the grown ids and count, for example 5 members plus 2
		// invited makes 7.
		activity.chatGroup.getMemberIds().addAll(this.members);
		activity.chatGroup.setMemberCount(activity.chatGroup.getMemberCount() + members.size());
		GroupCache.getInstance().updateGroup(activity.chatGroup);
		EventBus.getDefault().post(new GroupEvent(activity.chatGroup, "KEY_GROUP_MEMBER_EDIT"));
		activity.finish();
	}
	
	@Override
	protected void onException(Exception exception) {
		super.onException(exception);
		ToastManager.getInstance().show(exception);
	}
}
