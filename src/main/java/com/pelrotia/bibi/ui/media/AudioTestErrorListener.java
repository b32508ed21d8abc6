/*
 * Only the what code reaches the debug log. The extra code, the recorder and the held camera
 * screen are not touched, so the probe carries on as it was.
 */
package com.pelrotia.bibi.ui.media;

import android.media.MediaRecorder;

import com.media.core.utils.DebugLog;

/**
 * Only logs errors of the microphone probe.
 */
class AudioTestErrorListener implements MediaRecorder.OnErrorListener {
    final ActivityCamera camera;

    AudioTestErrorListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        DebugLog.debug("audio test onError " + what);
    }
}
