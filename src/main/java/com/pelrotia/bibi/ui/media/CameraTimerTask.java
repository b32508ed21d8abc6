package com.pelrotia.bibi.ui.media;

import java.util.TimerTask;

/**
 * Ticks each second while a video records: shows the elapsed seconds and ends the recording once
 * maxRecordTime is reached.
 */
class CameraTimerTask extends TimerTask {
    final ActivityCamera camera;

    CameraTimerTask(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        final long elapsed = System.currentTimeMillis() - camera.recordStartTime;
        camera.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (elapsed >= camera.maxRecordTime) {
                    camera.finishRecording();
                } else {
                    camera.durationText.setText(elapsed / 1000 + "\"");
                }
            }
        });
    }
}
