/*
 * Receives MediaRecorder errors for an ActivityCamera and only writes a debug log, without looking
 * at the what or extra codes.
 */
package com.pelrotia.bibi.ui.media;

import android.media.MediaRecorder;

import com.media.core.utils.DebugLog;

class CameraErrorListener implements MediaRecorder.OnErrorListener {
    final ActivityCamera camera;
    CameraErrorListener(ActivityCamera camera){
        this.camera = camera;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        DebugLog.debug("onError");
    }
}
