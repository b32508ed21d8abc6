/*
 * Starts the circular reveal of the content view just before its first draw, from the activity's
 * start point with its reveal duration.
 */
package com.pelrotia.bibi.base;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.i.core.utils.animation.ZKInterpolator;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

class RevealPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final DisplayMetrics metrics;
    final RevealActivity activity;
    final RevealFrameLayout layout;
    final View view;

    RevealPreDrawListener(RevealActivity activity, RevealFrameLayout layout,
                                 DisplayMetrics metric,
                                 View view) {
        this.activity = activity;
        this.layout = layout;
        this.metrics = metric;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {


        // Removed first, so the reveal starts only once, on the first pre-draw pass.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);

        // The end radius is the larger screen dimension; a 1080 x 1920 display gives 1920.
        final int max = Math.max(metrics.widthPixels, metrics.heightPixels);

        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(view, activity.startPoint[0], activity.startPoint[1], 0, max);

        animator.setInterpolator(new ZKInterpolator("LinearInterpolation"));
        animator.setDuration(activity.revealDuration);
        animator.addListener(new RevealAnimationListener(this));
        animator.start();

        // Returning false cancels this drawing pass; the next pass draws with the reveal already
        // running.
        return false;
    }
}
