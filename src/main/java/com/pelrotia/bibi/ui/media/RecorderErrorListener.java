/*
 * The what code goes to the debug log before resetRecording runs on the camera screen. The extra
 * code and the recorder argument are not examined.
 */
package com.pelrotia.bibi.ui.media;

import android.media.MediaRecorder;

import com.media.core.utils.DebugLog;

/**
 * A recorder error abandons the recording and reopens the camera.
 */
class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    final ActivityCamera camera;

    RecorderErrorListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        DebugLog.debug("record onError " + what);
        camera.resetRecording();
    }
}
