/*
 * Runnable that refreshes the camera screen's record button: it stops the button's animation, then
 * makes it visible only if the current camera supports flash, else invisible. It does nothing once
 * the activity is finishing.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

class CameraButtonUpdater implements Runnable {
    final ActivityCamera activity;

    CameraButtonUpdater(ActivityCamera activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (null != activity && !activity.isFinishing()) {
            activity.recordButton.clearAnimation();
            if (ActivityCamera.isFlashSupported(activity.camera)) {
                activity.recordButton.setVisibility(View.VISIBLE);
            } else {
                activity.recordButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
