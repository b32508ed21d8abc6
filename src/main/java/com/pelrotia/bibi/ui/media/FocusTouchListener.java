/*
 * Decides whether a press on the shutter becomes a photo or a video. ACTION_DOWN schedules
 * longPress after the system long-press timeout, and releasing before then cancels it and passes
 * the tap to camera.onTouchRecord. The listener shares camera.touchDown and camera.recordState
 * with the activity, and longPress starts recording only while touchDown is false.
 */
package com.pelrotia.bibi.ui.media;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

/**
 * The shutter: a tap takes a photo, holding it records a video until release.
 */
class FocusTouchListener implements View.OnTouchListener {
    final ActivityCamera camera;
    final WeakReference<View> button;
    /**
     * Set only by longPress, so a release can tell a hold that began recording from a plain tap.
     */
    boolean recordingStarted;

    final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (!camera.touchDown) {
                recordingStarted = true;
                camera.beginRecording();
            }
        }
    };

    FocusTouchListener(ActivityCamera camera, WeakReference<View> button) {
        this.camera = camera;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!v.isEnabled()) {
                    return false;
                }
                // Clearing touchDown lets the pending longPress start recording if the finger is
                // still down when it fires.
                camera.touchDown = false;
                recordingStarted = false;
                v.setSelected(true);
                v.setAlpha(0.8f);
                v.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancelling here means a release before the timeout never starts a recording.
                v.removeCallbacks(longPress);
                // A recording the time limit already ended takes no photo on release.
                if (recordingStarted && camera.recordState == ActivityCamera.STATE_IDLE) {
                    camera.touchDown = true;
                    v.setAlpha(1f);
                    v.setSelected(false);
                } else {
                    // Both a tap released before the timeout and the release of a recording still
                    // running reach onTouchRecord with the weak button reference.
                    camera.onTouchRecord(button);
                }
                return true;
        }
        return true;
    }
}
