package com.pelrotia.bibi.ui.media;

/**
 * Runs on the camera thread: opens the device, then hands the outcome to CameraStartTask on the UI
 * thread.
 */
class OpenCameraTask implements Runnable {
    final ActivityCamera camera;

    OpenCameraTask(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        boolean success = camera.openCameraDevice();
        camera.runOnUiThread(new CameraStartTask(this, success));
    }
}
