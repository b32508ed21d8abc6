/*
 * Gson TypeToken subclass that captures ArrayList<Emotion> for MyEmotionsTask's cache read and
 * holds the task that created it.
 */
package com.pelrotia.bibi.conversation.sync;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.Emotion;

import java.util.ArrayList;

class MyEmotionsTypeToken extends TypeToken<ArrayList<Emotion>> {

	final MyEmotionsTask task;

	MyEmotionsTypeToken(MyEmotionsTask recentEmotionsTask) {
		this.task = recentEmotionsTask;
	}

}
