package com.pelrotia.bibi.ui.media;

import android.media.MediaRecorder;

/**
 * Finishes the recording when the recorder reports a duration or size limit.
 */
class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final ActivityCamera camera;

    RecorderInfoListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            camera.finishRecording();
        }
    }
}
