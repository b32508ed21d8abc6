/*
 * Final stage of the save-toggle feedback. When the out-animation ends, the item's swipe layout
 * closes and both feedback animations are cancelled.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.animation.Animation;

class SaveFadeOutListener implements Animation.AnimationListener{
        final SaveToggleHandler parent;

        SaveFadeOutListener(SaveToggleHandler parent) {
            this.parent = parent;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            parent.message.swipeLayout.close();
            parent.message.outAnimation.cancel();
            parent.message.inAnimation.cancel();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
