/*
 * Deferred task that hides the swipe layout's menu and then tells the layout's listener to cancel
 * its animation.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

class SwipeHideRunnable implements Runnable {
        final SwipeLayout layout;

        SwipeHideRunnable(SwipeLayout layout) {
            this.layout = layout;
        }
        @Override
        public void run() {
            layout.menuView.setVisibility(View.GONE);
            layout.listener.onCancelAnimation();
        }
    }
