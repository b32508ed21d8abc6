/*
 * Shows the activity's textSmallTip when an animation starts and sets it to GONE when the
 * animation ends. Cancel and repeat change nothing, and a cancelled Animator still reaches
 * onAnimationEnd, so the tip is hidden then too.
 */
package com.pelrotia.bibi.ui.chart;

import android.animation.Animator;
import android.view.View;

class SmallTipAnimatorListener implements Animator.AnimatorListener {
    final ActivitySingleCall activity;

    SmallTipAnimatorListener(ActivitySingleCall activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.textSmallTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.textSmallTip.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
