/*
 * When a touch lands on the ball gesture view, resets the send spring if one exists and re-enables
 * the send button so it can be used again.
 */
package com.pelrotia.bibi.ui.main;

import com.pelrotia.bibi.view.drawable.BallGestureDetectView;

class TouchDownHandler implements BallGestureDetectView.TouchDownListener {
    final ActivityMain activity;

    TouchDownHandler(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchDown() {
        if (activity.sendSpring != null) {
            activity.sendSpring.reset();
        }
        activity.btnImgSent.setEnabled(true);
    }
}
