package com.pelrotia.bibi.ui.media;

import java.util.TimerTask;

/**
 * Turns the torch off and gives the buttons back after a flash photo.
 */
class TouchReleaseTask extends TimerTask {
    final ActivityCamera camera;

    TouchReleaseTask(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityCamera.closeTorch(camera.camera);
                camera.setButtonsEnabled(true);
            }
        });
    }
}
