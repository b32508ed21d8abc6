/*
 * Shows recent emotions cache first, then network: runCacheLoad reads the list stored under
 * "key_latest_emotion" and posts it as MSG_LOAD_CACHE, and onLoad sends a LatestEmotionsRequest
 * whose RecentEmotionsCallback stores the fresh list under that key and posts it as MSG_LOAD_NEW.
 * The callback's write is what the next cache load reads.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.google.gson.internal.$Gson$Types;
import com.i.api.model.Emotion;
import com.i.api.a.emotion.LatestEmotionsRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AppDataCache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RecentEmotionsTask extends AsyncLoader<List<Emotion>> {

	List<Emotion> emotions;
	Context context;

	public RecentEmotionsTask(LoadCallback listener2, Context context) {
		super(listener2);
		this.context = context;
	}

	@Override
	public void runCacheLoad() {
		super.runCacheLoad();

		$Gson$Types
				.newParameterizedTypeWithOwner(null,
						ConcurrentHashMap.class, String.class,
						ContactUser.class);

		RecentEmotionsTypeToken token = new RecentEmotionsTypeToken(this);

		emotions = (List<Emotion>) AppDataCache.getInstance().getDataByKey(
				"key_latest_emotion", token.getType());
		// Nothing is posted when the key has no stored value, so listeners then get only the
		// network result.
		if (emotions != null)
			sendResultMessage(emotions, MSG_LOAD_CACHE);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		LatestEmotionsRequest request = new LatestEmotionsRequest();
		request.execute(context, new RecentEmotionsCallback(this));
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
