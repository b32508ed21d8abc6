/*
 * Wraps the single user of a profile search response in a one-element list and posts it to
 * SearchUsersTask as MSG_LOAD_NEW; errors are posted as MSG_LOAD_NEW_ERROR.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.SearchUserModel;
import com.i.api.model.User;
import com.i.api.request.ResponseCallback;
import com.i.core.loader.AsyncLoader;

import java.util.ArrayList;
import java.util.List;

class SearchUsersCallback implements ResponseCallback {

	final SearchUsersTask task;

	SearchUsersCallback(SearchUsersTask searchUserProfileRequest) {
		this.task = searchUserProfileRequest;
	}

	@Override
	public void onCompleted(Object data) {
		this.handleSearchResult((SearchUserModel) data);
	}

	public void handleSearchResult(SearchUserModel model) {
		List<User> users = new ArrayList<User>();
		// Whatever getUser returns is added as is, so the posted list always has exactly one
		// entry.
		users.add(model.getUser());
		task.sendResultMessage(users, AsyncLoader.MSG_LOAD_NEW);
	}

	@Override
	public void onFail(Exception ex) {
		task.sendErrorMessage(ex, AsyncLoader.MSG_LOAD_NEW_ERROR);
	}

}
