package com.pelrotia.bibi.ui.media;

import android.view.View;

import com.media.core.utils.TransitionType;

/**
 * The close button: leaves the camera without a result.
 */
class RetakeClickListener implements View.OnClickListener {
    final ActivityCamera camera;

    RetakeClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        camera.finishWithAnimation(TransitionType.POP_OUT);
    }
}
