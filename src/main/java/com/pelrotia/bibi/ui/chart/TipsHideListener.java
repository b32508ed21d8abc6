/*
 * Animation listener that sets the fragment's tips view to GONE once its animation ends, which
 * also frees its space in the layout; the start and repeat callbacks do nothing.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.view.animation.Animation;

class TipsHideListener implements Animation.AnimationListener{
        final FragmentVideoChatSingle fragment;

        TipsHideListener(FragmentVideoChatSingle fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            fragment.btnTipsView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
