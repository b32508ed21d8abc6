package com.i.core.vender;

import android.view.View;

/**
 * Listener for monitoring events about sliding panes.
 */
public interface PanelSlideListener {
    /**
     * Called when a sliding pane's position changes.
     * @param panel The child view that was moved
     * @param slideOffset The new offset of this sliding pane within its range
     */
    public void onPanelSlide(View panel, float slideOffset);

    /**
     * Called when a sliding pane becomes slid completely open.
     * @param panel The child view that was slid to an open position
     */
    public void onPanelOpened(View panel);

    /**
     * Called when a sliding pane becomes slid completely closed.
     * @param panel The child view that was slid to a closed position
     */
    public void onPanelClosed(View panel);
}
