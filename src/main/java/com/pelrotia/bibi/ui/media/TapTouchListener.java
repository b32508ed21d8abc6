/*
 * Focuses the camera's preview, when one exists, at the point where the finger lifts. It returns
 * true for every event, so the preview view's own touch handling never runs.
 */
package com.pelrotia.bibi.ui.media;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the preview focuses there.
 */
class TapTouchListener implements View.OnTouchListener {
    final ActivityCamera camera;

    TapTouchListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP triggers focus, so a drag focuses once, at the spot where the finger
        // leaves the screen.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && camera.cameraPreview != null) {
            camera.cameraPreview.focusAt(event);
        }
        return true;
    }
}
