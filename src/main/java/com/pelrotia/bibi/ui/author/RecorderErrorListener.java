/*
 * Error listener for ActivityVoiceLogin's microphone probe; it only logs a fixed debug line and
 * does not report the what or extra codes.
 */
package com.pelrotia.bibi.ui.author;

import android.media.MediaRecorder;

import com.media.core.utils.DebugLog;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	final ActivityVoiceLogin activity;

	RecorderErrorListener(ActivityVoiceLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onError(MediaRecorder recorder, int what, int extra) {
		DebugLog.debug("onError");
	}
}
