/*
 * On each spring update, the sticker text view's y position is set straight to the spring's
 * current value. Once the spring comes to rest, the activity's exiting flag is cleared and the
 * activity finishes.
 */
package com.pelrotia.bibi.ui.media;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class StickerEditSpringListener extends SimpleSpringListener {
   final ActivityStickerEdit activity;

   StickerEditSpringListener(ActivityStickerEdit activity) {
      this.activity = activity;
   }

   public void onSpringUpdate(Spring spring) {
      this.activity.stickerTextView.setY((float) spring.getCurrentValue());
   }

   public void onSpringAtRest(Spring spring) {
      super.onSpringAtRest(spring);
      // The exit animation is over: finish() may now hand back the text.
      this.activity.exiting = false;
      this.activity.finish();
   }
}
