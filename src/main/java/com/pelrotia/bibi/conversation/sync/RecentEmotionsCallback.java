/*
 * Receives the latest emotions response for a RecentEmotionsTask, saves the list to AppDataCache
 * under "key_latest_emotion", the key the task reads in its cache phase, and posts it as
 * MSG_LOAD_NEW. Failures are posted with MSG_CACHE_ERROR.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.EmotionsModel;
import com.i.api.request.ResponseCallback;
import com.i.core.loader.AsyncLoader;
import com.pelrotia.bibi.system.AppDataCache;

class RecentEmotionsCallback implements ResponseCallback {

	final RecentEmotionsTask task;

	RecentEmotionsCallback(RecentEmotionsTask recentEmotionsTask) {
		this.task = recentEmotionsTask;
	}

	@Override
	public void onCompleted(Object data) {
		this.handleEmotions((EmotionsModel) data);
	}

	public void handleEmotions(EmotionsModel model) {
		AppDataCache.getInstance().saveObjectToCacheByKey(model.getLists(),
				"key_latest_emotion");
		task.sendResultMessage(model.getLists(), AsyncLoader.MSG_LOAD_NEW);
	}

	@Override
	public void onFail(Exception ex) {
		task.sendErrorMessage(ex, AsyncLoader.MSG_CACHE_ERROR);
	}

}
