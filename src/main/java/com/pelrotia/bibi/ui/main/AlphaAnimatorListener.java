/*
 * Copies each animation frame's value onto one view's alpha, so a float ValueAnimator fades that
 * view in or out.
 */
package com.pelrotia.bibi.ui.main;

import android.animation.ValueAnimator;
import android.view.View;

class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ActivityMain activity;
    final View view;

    AlphaAnimatorListener(ActivityMain activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Float values, or this cast throws.
        view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
    }
}
