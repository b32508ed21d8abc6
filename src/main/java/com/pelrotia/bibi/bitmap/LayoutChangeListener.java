/*
 * Forwards every global layout pass of the watched view tree to its SoftKeyboardResizer, which
 * decides whether the visible height changed.
 */
package com.pelrotia.bibi.bitmap;

import android.view.ViewTreeObserver;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener  {
    final SoftKeyboardResizer owner;

    LayoutChangeListener(SoftKeyboardResizer resizer){
        owner = resizer;
    }

    @Override
    public void onGlobalLayout() {
        owner.possiblyResizeContent();
    }
}
