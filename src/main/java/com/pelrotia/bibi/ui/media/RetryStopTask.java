/*
 * When run, drops the current recording by calling resetRecording on the camera screen.
 */
package com.pelrotia.bibi.ui.media;

class RetryStopTask implements Runnable {
    final ActivityCamera camera;

    RetryStopTask(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.resetRecording();
    }
}
