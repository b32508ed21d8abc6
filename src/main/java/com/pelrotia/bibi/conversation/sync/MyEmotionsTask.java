/*
 * Reads the user's own emotion list from AppDataCache under "key_mine_emotion" in the cache phase
 * and posts it as MSG_LOAD_CACHE; onLoad adds nothing. MyEmotionsTypeToken supplies the
 * ArrayList<Emotion> target type passed to getDataByKey.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.google.gson.internal.$Gson$Types;
import com.i.api.model.Emotion;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AppDataCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MyEmotionsTask extends AsyncLoader<List<Emotion>> {

	List<Emotion> myEmotions;
	Context context;

	public MyEmotionsTask(LoadCallback listener2, Context context) {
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

		// As a TypeToken subclass instance, getType() returns the full generic ArrayList<Emotion>
		// type, not just the raw class.
		MyEmotionsTypeToken token = new MyEmotionsTypeToken(this);

		myEmotions = (List<Emotion>) AppDataCache.getInstance().getDataByKey(
				"key_mine_emotion", token.getType());

		// A missing entry becomes an empty list, so a result is posted on every cache load, unlike
		// RecentEmotionsTask.
		if (myEmotions == null) {
				myEmotions = new ArrayList<Emotion>();
		} 

		sendResultMessage(myEmotions, MSG_LOAD_CACHE);

	}

	@Override
	public void onLoad() {
		super.onLoad();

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
