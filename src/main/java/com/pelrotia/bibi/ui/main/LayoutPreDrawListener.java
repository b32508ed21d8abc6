/*
 * Runs once, just before the view pager's first draw, when views already have measured sizes. It
 * attaches the send button to the ball gesture view, computes the button's resting Y and selects
 * the saved tab.
 */
package com.pelrotia.bibi.ui.main;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.media.core.utils.DensityUtils;

class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ActivityMain activity;

    LayoutPreDrawListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so later frames do not recompute; returning false below cancels only this
        // drawing pass.
        activity.viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.ballGestureDetectView.setDragView(activity.btnImgSent);
        // Below API 19 the status bar height is subtracted as well
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The rest Y is the screen height minus the button height and a 20 dp margin, so it
            // sits 20 dp above the bottom edge; for example, 1920 px minus 150 px minus 60 px
            // gives 1710.
            activity.ballRestY = DensityUtils.getScreenHeight(activity) - activity.btnImgSent.getHeight() - DensityUtils.dpToPx(activity, 20.0F) - activity.getStatusBarHeight();
        } else {
            activity.ballRestY = DensityUtils.getScreenHeight(activity) - activity.btnImgSent.getHeight() - DensityUtils.dpToPx(activity, 20.0F);
        }
        activity.selectTab(activity.selectedIndex);
        return false;
    }
}
