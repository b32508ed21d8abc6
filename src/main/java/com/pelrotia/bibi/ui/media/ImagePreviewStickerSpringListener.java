/*
 * Spring listener that moves the sticker text view to the spring's current y. It calls init() on
 * the view once the view rises past a threshold, and again when the spring comes to rest.
 */
package com.pelrotia.bibi.ui.media;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ImagePreviewStickerSpringListener extends SimpleSpringListener {
   final ActivityImagePreview activity;
   final int bottomY;

   ImagePreviewStickerSpringListener(ActivityImagePreview activity, int bottomY) {
      this.activity = activity;
      this.bottomY = bottomY;
   }

   public void onSpringUpdate(Spring spring) {
      float y = (float)spring.getCurrentValue();
      // Example: bottomY 1000 and a view height of 120 give a threshold of 880, so while centerY
      // is false, any y of 880 or less calls init().
      if(!this.activity.stickerTextView.centerY && y <= this.bottomY - this.activity.stickerTextView.getHeight()) {
         this.activity.stickerTextView.init();
      }

      this.activity.stickerTextView.setY(y);
   }

   public void onSpringAtRest(Spring spring) {
      super.onSpringAtRest(spring);
      this.activity.stickerTextView.init();
   }
}
