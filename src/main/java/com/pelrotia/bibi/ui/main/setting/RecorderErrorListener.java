/*
 * MediaRecorder error listener that only writes a debug log line, whatever the what and extra
 * codes; the recorder and activity are left untouched.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.media.MediaRecorder;

import com.media.core.utils.DebugLog;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	RecorderErrorListener(ActivitySettingVoiceRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		DebugLog.debug("onError");
	}

	final ActivitySettingVoiceRecord activity;
}
