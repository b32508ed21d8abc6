/*
 * Dialog-backed request task that creates a group. The returned ChatGroup is cast, saved to
 * GroupCache and announced with a member-edit GroupEvent, so open group lists reload. The picker
 * activity is then finished; errors are shown as a toast.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;

import com.i.api.model.ChatGroup;
import com.i.api.request.BaseRequest;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.view.DialogAsyncTask;

import de.greenrobot.event.EventBus;

class CreateGroupTask extends DialogAsyncTask {
	final ActivitySelectGroupMemeber activity;
	
	CreateGroupTask(ActivitySelectGroupMemeber activity, Context context, BaseRequest request) {
		super(context, request);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(Object obj) {
		handleGroupResult((ChatGroup) obj);
	}
	
	protected void handleGroupResult(ChatGroup group) {
		// super.onSuccess runs before caching and posting the event.
		super.onSuccess(group);
		GroupCache.getInstance().updateGroup(group);
		EventBus.getDefault().post(new GroupEvent(group, "KEY_GROUP_MEMBER_EDIT"));
		activity.finish();
	}
	
	@Override
	protected void onException(Exception exception) {
		super.onException(exception);
		ToastManager.getInstance().show(exception);
	}
}
