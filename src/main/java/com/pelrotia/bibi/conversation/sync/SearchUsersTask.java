/*
 * Searches user profiles by keyword: setKeyword must be called before the load runs, and onLoad
 * then sends a SearchUserProfileRequest whose SearchUsersCallback posts the result. With a null or
 * empty keyword onLoad sends nothing, so no result or error message follows.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;
import android.text.TextUtils;

import com.i.api.model.User;
import com.i.api.a.relation.SearchUserProfileRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;

import java.util.List;

public class SearchUsersTask extends AsyncLoader<List<User>> {

	SearchUserProfileRequest request;
	String keyword;
	Context context;

	public SearchUsersTask(LoadCallback listener2, Context context) {
		super(listener2);
		this.context = context;
	}

	@Override
	public void runCacheLoad() {
		super.runCacheLoad();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		if(!TextUtils.isEmpty(keyword)){
			request = new SearchUserProfileRequest(keyword);
			request.execute(context, new SearchUsersCallback(this));
		}
		
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	protected int getLoaderId() {
		return 0;
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return null;
	}

}
