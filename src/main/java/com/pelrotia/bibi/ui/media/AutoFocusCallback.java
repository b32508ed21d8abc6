package com.pelrotia.bibi.ui.media;

import android.hardware.Camera;

/**
 * With the torch on, the photo is taken once focusing ends.
 */
class AutoFocusCallback implements Camera.AutoFocusCallback {
    final ActivityCamera camera;

    AutoFocusCallback(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onAutoFocus(boolean success, Camera c) {
        camera.touchPending = true;
    }
}
