package com.pelrotia.bibi.ui.chart;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class CancelSpringListener extends SimpleSpringListener {
    private final GroupChatListView view;

    CancelSpringListener(GroupChatListView view) {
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
        view.isAnimating = false;
        view.isCancelAnimating = false;
        view.isRotating = false;
        if (view.blackHoleImage != null) {
            view.blackHoleImage.setVisibility(View.GONE);
        }
    }
}
