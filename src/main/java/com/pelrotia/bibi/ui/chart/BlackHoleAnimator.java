package com.pelrotia.bibi.ui.chart;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * Spins the black-hole image once and shrinks it away.
 */
public class BlackHoleAnimator {
    private final ImageView view;
    private final Animator.AnimatorListener listener;

    BlackHoleAnimator(ImageView view, Animator.AnimatorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(800);
        animator.addListener(listener);
        animator.start();
    }
}
