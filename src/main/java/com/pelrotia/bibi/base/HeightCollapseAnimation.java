/*
 * Collapses a view while sliding it left: at each step the height shrinks and the leftward offset
 * grows in proportion to the interpolated time. At the end the view is set to GONE instead.
 */
package com.pelrotia.bibi.base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class HeightCollapseAnimation extends Animation {
    final PagedListFragment fragment;
    final View view;
    final int startHeight;
    final int startWidth;

    HeightCollapseAnimation(PagedListFragment fragment, View view, int startHeight, int startWidth) {
        super();
        this.fragment = fragment;
        this.view = view;
        this.startHeight = startHeight;
        this.startWidth = startWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        if (interpolatedTime == 1.0F) {
            view.setVisibility(View.GONE);
        } else {
            // Example: startHeight 200 and startWidth 400 at time 0.25 give height 200 - 50 = 150
            // and x -100.
            view.getLayoutParams().height = (startHeight - (int) (startHeight * interpolatedTime));
            view.setX(-(int) (startWidth * interpolatedTime));
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
