package com.pelrotia.bibi.ui.chart;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class MoveSpringListener extends SimpleSpringListener {
    private final GroupChatListView view;

    MoveSpringListener(GroupChatListView view) {
        this.view = view;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) spring.getCurrentValue();
        view.bottomView.setY(value);
        view.setTipAlpha(value);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        view.isFlyAnimating = false;
        view.isRotating = false;
        if (view.pendingFly) {
            view.pendingFly = false;
            view.showBlackHole();
        } else {
            view.isAnimating = false;
        }
    }
}
