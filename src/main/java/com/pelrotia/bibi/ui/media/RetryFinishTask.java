/*
 * When run, completes the current recording by calling finishRecording on the camera screen.
 */
package com.pelrotia.bibi.ui.media;

class RetryFinishTask implements Runnable {
    final ActivityCamera camera;

    RetryFinishTask(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.finishRecording();
    }
}
