/*
 * Loader that does its work in onLoad by sending a BlacklistListRequest with the stored context
 * and handing the response to a FriendsCallback built on this task. The cache phase adds nothing
 * to the base class, and the loader id, cache key and request URL hooks return 0 and null.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.i.api.model.User;
import com.i.api.request.setting.BlacklistListRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;

import java.util.List;

public class FollowListTask extends AsyncLoader<List<User>> {

	BlacklistListRequest request;
	Context context;

	public FollowListTask(LoadCallback listener2, Context context) {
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
		request = new BlacklistListRequest();
		request.execute(context, new FriendsCallback(this));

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
