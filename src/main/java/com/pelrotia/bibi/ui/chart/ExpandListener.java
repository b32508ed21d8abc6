package com.pelrotia.bibi.ui.chart;

import android.view.animation.Animation;

class ExpandListener implements Animation.AnimationListener {
    private final FragmentSingleChart chart;

    ExpandListener(FragmentSingleChart chart) {
        this.chart = chart;
    }

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
        chart.headerCollapsed = false;
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
}
