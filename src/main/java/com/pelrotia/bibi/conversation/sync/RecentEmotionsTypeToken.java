/*
 * Gson TypeToken subclass that captures ArrayList<Emotion> for RecentEmotionsTask's cache read and
 * holds the task that created it.
 */
package com.pelrotia.bibi.conversation.sync;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.Emotion;

import java.util.ArrayList;

class RecentEmotionsTypeToken extends TypeToken<ArrayList<Emotion>> {

	final RecentEmotionsTask task;

	RecentEmotionsTypeToken(RecentEmotionsTask recentEmotionsTask) {
		this.task = recentEmotionsTask;
	}

}
