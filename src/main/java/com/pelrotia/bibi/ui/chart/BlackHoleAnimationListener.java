package com.pelrotia.bibi.ui.chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BlackHoleAnimationListener extends AnimatorListenerAdapter {
    private final GroupChatListView view;

    BlackHoleAnimationListener(GroupChatListView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.isAnimating = false;
        view.isRotating = false;
        if (view.blackHoleImage != null) {
            view.blackHoleImage.setVisibility(View.GONE);
        }
        view.resetState();
    }
}
