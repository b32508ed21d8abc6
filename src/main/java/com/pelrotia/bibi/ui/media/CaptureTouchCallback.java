/*
 * Callback through which a capture layout reports taps and swipes.
 */
package com.pelrotia.bibi.ui.media;

import android.view.MotionEvent;

public interface CaptureTouchCallback {
    void onTap(MotionEvent event);
    void onSwipe(MotionEvent event);
}
