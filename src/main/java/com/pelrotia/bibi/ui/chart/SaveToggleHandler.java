/*
 * Save-toggle logic for a swiped message item. onToggle flips, announces and persists the saved
 * flag, then plays two chained 300 ms animations on the save button, in and then out, after which
 * the swipe layout closes. onCancelAnimation refreshes the button and stops either animation.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.animation.AlphaAnimation;

import com.pelrotia.bibi.database.DataStore;

import de.greenrobot.event.EventBus;

class SaveToggleHandler implements SaveToggleListener {
        final ItemViewMessage message;

        SaveToggleHandler(ItemViewMessage message) {
            this.message = message;
        }
        @Override
        public void onToggle() {
            message.currentMessage.setIsSaved(!message.currentMessage.isSaved());
            EventBus.getDefault().post(new SaveStateEvent(message, message.currentMessage, message.currentMessage.isSaved()));

            DataStore.getInstance().updateMessageSaved(message.currentMessage);

            // Both animations keep alpha at 1.0, so they change nothing visible; they act as 300
            // ms timers for the symbol swap and the close.
            message.outAnimation = new AlphaAnimation(1.0f,  1.0f);
            message.outAnimation.setDuration(300);
            message.outAnimation.setFillAfter(true);
            message.outAnimation.setAnimationListener(new SaveFadeOutListener(this));

            message.inAnimation = new AlphaAnimation( 1.0f,  1.0f);
            message.inAnimation.setDuration(300);
            message.inAnimation.setFillAfter(true);
            message.inAnimation.setAnimationListener(new SaveFadeInListener(this));

            message.saveButton.startAnimation(message.inAnimation);
        }

        @Override
        public void onCancelAnimation() {
            message.updateSaveState();
            message.saveButton.clearAnimation();
            // The animations exist only after the first toggle, hence the null checks.
            if (message.inAnimation != null)
                message.inAnimation.cancel();
            if (message.outAnimation != null)
                message.outAnimation.cancel();
        }
    }
