/*
 * Deferred task that clears the view's layer type and redraws it if the view is still the layout's
 * child, then removes itself from pendingRunnables.
 */
package com.i.core.vender;

import android.support.v4.view.ViewCompat;
import android.view.View;

class LayerResetRunnable implements Runnable {
	final View view;
    final SlidingPaneLayout layout;

    LayerResetRunnable(SlidingPaneLayout slidingPaneLayout, View childView) {
        layout = slidingPaneLayout;
        view = childView;
    }

    public void run() {
        if (view.getParent() == layout) {
            ViewCompat.setLayerType(view, View.LAYER_TYPE_NONE, null);
            layout.redrawChild(view);
        }
        layout.pendingRunnables.remove(this);
    }
}
