/*
 * Turns a single tap on a CaptureImageLayout into a tap or swipe callback on the layout's
 * singleTapListener.
 */
package com.pelrotia.bibi.ui.media;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.media.core.utils.DebugLog;

class CaptureGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CaptureImageLayout layout;
    CaptureGestureListener(CaptureImageLayout layout){
        this.layout = layout;
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        DebugLog.debug("onSingleTapUp" + e.getY() + "beginY" + layout.lastTouchY);
        // Swipe needs dragging and a vertical drift under 3 px: with lastTouchY 100, a lift at
        // 101.5 is a swipe, but one at 104 is a tap.
        if (Math.abs(e.getY() - layout.lastTouchY) < 3.0F && layout.dragging) {
            layout.singleTapListener.onSwipe(e);
        } else {
            layout.singleTapListener.onTap(e);
        }
        return true;
    }
}
