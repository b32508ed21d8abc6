/*
 * Redraws a child by reapplying its layout params' layerPaint to the child's layer instead of
 * invalidating its bounds.
 */
package com.i.core.vender;

import android.support.v4.view.ViewCompat;
import android.view.View;

class LayerPaintInvalidator extends BaseChildInvalidator {
    @Override
    public void invalidateChild(SlidingPaneLayout parent, View child) {
        ViewCompat.setLayerPaint(child,
                ((SlidingPaneLayout.LayoutParams) child.getLayoutParams()).layerPaint);
    }
}
