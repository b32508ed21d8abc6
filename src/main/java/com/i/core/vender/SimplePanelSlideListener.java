package com.i.core.vender;

import android.view.View;

/**
 * No-op stubs for {@link PanelSlideListener}. If you only want to implement a subset
 * of the listener methods you can extend this instead of implement the full interface.
 */
public class SimplePanelSlideListener implements PanelSlideListener {
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
    }

    @Override
    public void onPanelClosed(View panel) {
    }
}
