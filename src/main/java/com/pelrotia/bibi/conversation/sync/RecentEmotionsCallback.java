package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.EmotionsModel;
import com.i.api.request.ResponseCallback;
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

	/**
	 * Saves under the same key that RecentEmotionsTask reads during its cache load, then sends the
	 * list with 10001.
	 */
	public void handleEmotions(EmotionsModel model) {
		AppDataCache.getInstance().saveObjectToCacheByKey(model.getLists(),
				"key_latest_emotion");
		task.sendResultMessage(model.getLists(), 10001);
	}

	@Override
	public void onFail(Exception ex) {
		task.sendErrorMessage(ex, 10005);
	}

}
