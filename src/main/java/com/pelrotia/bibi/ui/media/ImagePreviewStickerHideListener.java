/*
 * When the sticker text's hide animation ends, the text view's content is stored in the activity's
 * stickerText, and only then is the view hidden and reset.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;
import android.view.animation.Animation;

class ImagePreviewStickerHideListener implements Animation.AnimationListener {
   final ActivityImagePreview activity;

   ImagePreviewStickerHideListener(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onAnimationStart(Animation animation) {
   }

   public void onAnimationEnd(Animation animation) {
      this.activity.stickerText = this.activity.stickerTextView.getContent();
      this.activity.stickerTextView.setVisibility(View.GONE);
      this.activity.stickerTextView.reset();
   }

   public void onAnimationRepeat(Animation animation) {
   }
}
