/*
 * Gesture handler for the single video chat screen: downward flings hide the soft keyboard, and
 * single taps are forwarded to the fragment's click listener.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.media.core.utils.AppUtils;
import com.media.core.utils.KeyboardUtils;

class ChatGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentVideoChatSingle fragment;

    ChatGestureListener(FragmentVideoChatSingle fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {

        // A positive Y velocity means a downward fling in screen coordinates; returning false
        // leaves the fling unconsumed.
        if(velocityY > 0){
            KeyboardUtils.hideSoftInput(AppUtils.getCurrentActivity());
        }

        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (fragment.clickListener != null) {
            fragment.clickListener.onClick(fragment.listView);
        }
        // The tap is passed to the fragment's listener with listView as the clicked view; the
        // returned value comes from SimpleOnGestureListener's default onDoubleTap, which is false.
        return super.onDoubleTap(e);
    }
}
