/*
 * A click on the bound view calls switchCamera on the camera screen, and the listener does nothing
 * else.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

class SwitchCameraClickListener implements View.OnClickListener {
    final ActivityCamera camera;

    SwitchCameraClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        camera.switchCamera();
    }
}
