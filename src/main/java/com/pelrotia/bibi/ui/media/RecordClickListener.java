/*
 * A click on the bound view calls toggleFlash on the camera screen; it starts no recording.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

class RecordClickListener implements View.OnClickListener {
    final ActivityCamera camera;

    RecordClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        camera.toggleFlash();
    }
}
