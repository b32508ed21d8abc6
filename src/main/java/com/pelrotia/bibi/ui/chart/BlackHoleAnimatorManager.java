package com.pelrotia.bibi.ui.chart;

import android.animation.Animator;
import android.widget.ImageView;

public class BlackHoleAnimatorManager {
    private static final BlackHoleAnimatorManager instance = new BlackHoleAnimatorManager();

    public static BlackHoleAnimatorManager getInstance() {
        return instance;
    }

    public BlackHoleAnimator createAnimator(ImageView view, Animator.AnimatorListener listener) {
        return new BlackHoleAnimator(view, listener);
    }
}
