/*
 * Animation callback for the bottom panel's hide animation: when it ends, the panel is removed
 * from layout and the image preview closes with a grow-fade transition; the start and repeat
 * callbacks do nothing.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;
import android.view.animation.Animation;

import com.media.core.utils.TransitionType;

class ImagePreviewBottomHideListener implements Animation.AnimationListener {
   final ActivityImagePreview activity;

   ImagePreviewBottomHideListener(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onAnimationStart(Animation animation) {
   }

   public void onAnimationEnd(Animation animation) {
      this.activity.bottomContentView.setVisibility(View.GONE);
      // Closing waits for the animation's end, so the panel's exit plays out before the screen
      // goes.
      this.activity.finishWithAnimation(TransitionType.GROW_FADE);
   }

   public void onAnimationRepeat(Animation animation) {
   }
}
