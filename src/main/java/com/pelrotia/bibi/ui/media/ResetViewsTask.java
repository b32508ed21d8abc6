/*
 * Resets the shutter image and its selected state, then fades the retake button in. recordButton
 * is shown only when the current camera supports flash, at full alpha if flashEnabled and half
 * alpha otherwise. Enabling the buttons comes last.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import com.i.core.utils.animation.AnimationUtil;
import com.pelrotia.bibi.R;

/**
 * Brings the capture controls back after a recording ends or is dropped.
 */
class ResetViewsTask implements Runnable {
    final ActivityCamera camera;

    ResetViewsTask(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.shutterButton.setImageResource(R.drawable.camera_white);
        camera.shutterButton.setSelected(false);
        AnimationUtil.showAlphaAnimation(camera.retakeButton);
        if (ActivityCamera.isFlashSupported(camera.camera)) {
            camera.recordButton.setVisibility(View.VISIBLE);
            camera.recordButton.setAlpha(camera.flashEnabled ? 1f : 0.5f);
        }
        camera.setButtonsEnabled(true);
    }
}
