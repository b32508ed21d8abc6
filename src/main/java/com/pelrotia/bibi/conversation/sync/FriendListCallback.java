/*
 * Handles the friend list response for a FriendListTask: on success it refreshes UserCache and the
 * DataStore with the returned users, reloads friends from the store, groups them by initial and
 * posts them as MSG_LOAD_NEW. On failure it posts the exception as MSG_LOAD_NEW_ERROR.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.FriendsModel;
import com.i.api.model.User;
import com.i.api.request.ResponseCallback;
import com.i.core.loader.AsyncLoader;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.List;

class FriendListCallback implements ResponseCallback {

	final FriendListTask task;

	FriendListCallback(FriendListTask friendListTask) {
		this.task = friendListTask;
	}

	@Override
	public void onCompleted(Object data) {
		this.handleFriends((FriendsModel) data);
	}

	public void handleFriends(FriendsModel model) {
		UserCache.getInstance().clearCache();
		UserCache.getInstance().cacheUsers(model.getLists());
		DataStore.getInstance().replaceUsers(model.getLists());
		// The posted list is what loadFriends returns after the replace, not model.getLists()
		// itself.
		List<User> users = DataStore.getInstance().loadFriends();
		task.sendResultMessage(task.groupByInitial(users), AsyncLoader.MSG_LOAD_NEW);
	}

	@Override
	public void onFail(Exception ex) {
		task.sendErrorMessage(ex, AsyncLoader.MSG_LOAD_NEW_ERROR);
	}

}
