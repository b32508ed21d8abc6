/*
 * Animates the floating emotion back to the cell it was lifted from. The spring drives the x
 * coordinate, and y is derived so the view moves along a straight line to targetPosition. On
 * arrival the dimmed cell is restored and the floating view is hidden.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class SpringAnimListener extends SimpleSpringListener {

    final FragmentEditEmotion fragment;
    final int startX;
    final int startY;

    SpringAnimListener(FragmentEditEmotion fragment, int startX, int startY) {
        this.fragment = fragment;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float mapped = (float)spring.getCurrentValue();
        // y follows the straight line from the start point to the target position
        float y = startY + (fragment.targetPosition[1] - startY) *  (mapped - startX)/ (fragment.targetPosition[0] - startX);

        fragment.dragEmotionView.setY(y);
        fragment.dragEmotionView.setX(mapped);
        // The cleanup only runs when the spring value exactly equals the target x.
        if(mapped == fragment.targetPosition[0]) {
            fragment.maskView.setAlpha(1.0f);
            fragment.dragEmotionView.setVisibility(View.INVISIBLE);
        }
    }
}
