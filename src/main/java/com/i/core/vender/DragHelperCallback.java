/*
 * ViewDragHelper callback that lets the SlidingPaneLayout's slideable child be dragged
 * horizontally between its closed and open positions. Capture is refused while unableToDrag is
 * set. Each move reports the new left to onPanelDragged, and release settles the view at one end.
 * When the helper returns to idle, the opened or closed notice is sent and panelOpen is set.
 */
package com.i.core.vender;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragHelperCallback extends ViewDragHelper.Callback {
	final SlidingPaneLayout layout;

    DragHelperCallback(SlidingPaneLayout slidingPaneLayout) {
        layout = slidingPaneLayout;
    }

    public boolean tryCaptureView(View child, int pointerId) {
        if (layout.unableToDrag) {
            return false;
        }

        return ((SlidingPaneLayout.LayoutParams)child.getLayoutParams()).slideable;
    }

    public void onViewDragStateChanged(int state) {
        // Reads the helper's own state rather than the argument; when idle, an offset of exactly 0
        // counts as closed and any other value as open.
        if (layout.dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            if (layout.slideOffset == 0) {
                layout.updateChildVisibility(layout.slideableView);
                layout.notifyPanelClosed(layout.slideableView);
                layout.panelOpen = false;
            } else {
                layout.notifyPanelOpened(layout.slideableView);
                layout.panelOpen = true;
            }
        }
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
        layout.prepareForDrag();
    }

    public void onViewPositionChanged(View changedView, int left, int top,
            int dx, int dy) {
        layout.onPanelDragged(left);
        layout.invalidate();
    }

    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        final SlidingPaneLayout.LayoutParams lp = (SlidingPaneLayout.LayoutParams) releasedChild.getLayoutParams();
        final int left;
        // A rightward fling opens and a leftward one closes; with no velocity the midpoint
        // decides, e.g. with padding and margin 0 and range 300, offset 0.6 settles at 300 and 0.5
        // at 0.
        if (xvel > 0 || xvel == 0 && layout.slideOffset > .5f) {
            left = layout.getPaddingLeft() + lp.leftMargin + layout.slideRange;
        } else {
            left = layout.getPaddingLeft() + lp.leftMargin;
        }
        layout.dragHelper.settleCapturedViewAt(left, releasedChild.getTop());
        layout.invalidate();
    }

    public int getViewHorizontalDragRange(View child) {
        return layout.slideRange;
    }

    public int clampViewPositionHorizontal(View child, int left, int dx) {
        final SlidingPaneLayout.LayoutParams lp = (SlidingPaneLayout.LayoutParams) layout.slideableView.getLayoutParams();

        int newLeft = left;

        final int startBound = layout.getPaddingLeft() + lp.leftMargin;
        final int endBound = startBound + layout.slideRange;
        // With startBound 10 and range 200, a requested left of 250 becomes 210 and -5 becomes 10.
        newLeft = Math.min(Math.max(newLeft, startBound), endBound);

        return newLeft;
    }

    @Override
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        layout.dragHelper.captureChildView(layout.slideableView, pointerId);
    }
}
