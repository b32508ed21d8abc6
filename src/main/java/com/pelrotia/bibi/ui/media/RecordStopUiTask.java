package com.pelrotia.bibi.ui.media;

import android.view.View;

/**
 * Hides the running time once a recording stops.
 */
class RecordStopUiTask implements Runnable {
    final ActivityCamera camera;

    RecordStopUiTask(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.durationText.setText("");
        camera.durationText.setVisibility(View.GONE);
    }
}
