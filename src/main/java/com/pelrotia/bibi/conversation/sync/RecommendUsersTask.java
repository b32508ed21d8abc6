/*
 * Loader that sends a RecommendUsersRequest built from the query given at construction and lets
 * RecommendUsersCallback post the sectioned list; the cache phase posts nothing. The callback
 * reads this task's context to load a section title string.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.i.api.model.User;
import com.i.api.recommend.RecommendUsersRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;

import java.util.List;

public class RecommendUsersTask extends AsyncLoader<List<User>> {

	RecommendUsersRequest request;
	Context context;
	String query;

	public RecommendUsersTask(LoadCallback listener2, Context context,
			String query) {
		super(listener2);
		this.context = context;
		this.query = query;
	}

	@Override
	public void runCacheLoad() {
		super.runCacheLoad();

	}

	@Override
	public void onLoad() {
		super.onLoad();
		request = new RecommendUsersRequest(query);
		request.execute(new RecommendUsersCallback(this));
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
