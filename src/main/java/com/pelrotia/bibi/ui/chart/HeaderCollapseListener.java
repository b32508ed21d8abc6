package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.view.animation.Animation;

class HeaderCollapseListener implements Animation.AnimationListener {
    private final AddFriendTask task;

    HeaderCollapseListener(AddFriendTask task) {
        this.task = task;
    }

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
        task.ship.setVisibility(View.GONE);
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
}
