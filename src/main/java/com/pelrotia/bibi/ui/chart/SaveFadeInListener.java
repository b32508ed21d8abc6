/*
 * First stage of the save-toggle feedback. When the in-animation ends, the save button shows a
 * check mark or a cross for the message's new saved state, and then the out-animation starts.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.animation.Animation;

class SaveFadeInListener implements Animation.AnimationListener{
        final SaveToggleHandler parent;

        SaveFadeInListener(SaveToggleHandler parent) {
            this.parent = parent;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (parent.message.currentMessage.isSaved()) {
                parent.message.saveButton.setText("✓");
            } else {
                parent.message.saveButton.setText("✗");
            }
            // Starting the out-animation here means SaveFadeOutListener runs only after the symbol
            // has been shown.
            parent.message.saveButton.startAnimation(parent.message.outAnimation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
