package com.i.core.vender;

import android.view.View;

/**
 * Invalidates a child of the sliding pane layout.
 */
interface ChildInvalidator {
    /**
     * The parent is passed in so implementations can work with the child's rectangle in the
     * parent's coordinates.
     */
    void invalidateChild(SlidingPaneLayout parent, View child);
}
