package com.pelrotia.bibi.base;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.i.core.utils.animation.ZKInterpolator;

import io.codetail.widget.RevealFrameLayout;

/**
 * Starts the reveal on the first pre-draw, when the content is laid out.
 */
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


        // Removed on the first call so the reveal starts only once.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);

        // The longer screen side, e.g. 1920 on a 1080x1920 display.
        final int max = Math.max(metrics.widthPixels, metrics.heightPixels);

        io.codetail.a.g animator =
                io.codetail.a.n.a(view, activity.startPoint[0], activity.startPoint[1], 0, max);

        animator.a(new ZKInterpolator("LinearInterpolation"));
        animator.a(activity.revealDuration);
        animator.a(new RevealAnimationListener(this));
        animator.c();

        // Returning false skips drawing this frame. The next frame draws with the animation
        // running.
        return false;
    }
}
