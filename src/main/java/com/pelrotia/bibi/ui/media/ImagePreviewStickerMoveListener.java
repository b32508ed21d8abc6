/*
 * Spring listener that moves the sticker text view vertically to the spring's current value on
 * each update, and calls reset() on the view once the spring comes to rest.
 */
package com.pelrotia.bibi.ui.media;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ImagePreviewStickerMoveListener extends SimpleSpringListener {
   final ActivityImagePreview activity;

   ImagePreviewStickerMoveListener(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onSpringUpdate(Spring spring) {
      float y = (float)spring.getCurrentValue();
      this.activity.stickerTextView.setY(y);
   }

   public void onSpringAtRest(Spring spring) {
      super.onSpringAtRest(spring);
      this.activity.stickerTextView.reset();
   }
}
