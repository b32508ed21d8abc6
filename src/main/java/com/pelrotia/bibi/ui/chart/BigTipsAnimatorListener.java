/*
 * Ties the visibility of the activity's viewBigTips to an animation: the view appears when the
 * animation starts and is set to GONE when it ends, so it takes no layout space once the animation
 * is over.
 */
package com.pelrotia.bibi.ui.chart;

import android.animation.Animator;
import android.view.View;

class BigTipsAnimatorListener implements Animator.AnimatorListener {
    final ActivitySingleCall activity;

    BigTipsAnimatorListener(ActivitySingleCall activity) {
        this.activity = activity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        activity.viewBigTips.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        activity.viewBigTips.setVisibility(View.GONE);
    }

    /**
     * Cancel changes nothing itself; a cancelled Android Animator still calls onAnimationEnd
     * afterwards, which hides the view.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }
}
