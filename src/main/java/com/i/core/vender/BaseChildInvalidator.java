/*
 * Redraws a child by posting an invalidation of the child's bounds on the parent, timed to the
 * next animation frame.
 */
package com.i.core.vender;

import android.support.v4.view.ViewCompat;
import android.view.View;

class BaseChildInvalidator implements ChildInvalidator {
    @Override
    public void invalidateChild(SlidingPaneLayout parent, View child) {
        ViewCompat.postInvalidateOnAnimation(parent, child.getLeft(), child.getTop(),
                child.getRight(), child.getBottom());
    }
}
