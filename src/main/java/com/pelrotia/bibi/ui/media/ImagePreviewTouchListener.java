/*
 * Touch callbacks for the image preview. A tap starts adding text, but only when there is no
 * sticker text yet. A swipe opens the keyboard on the keyboard edit field unless the keyboard is
 * already visible.
 */
package com.pelrotia.bibi.ui.media;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.media.core.utils.KeyboardUtils;

class ImagePreviewTouchListener implements CaptureTouchCallback {
   final ActivityImagePreview activity;

   ImagePreviewTouchListener(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onTap(MotionEvent event) {
      // stickerText must be empty or null and the text view must be GONE; a view that is only
      // INVISIBLE does not count.
      if(TextUtils.isEmpty(this.activity.stickerText) && this.activity.stickerTextView.getVisibility() == View.GONE) {
         this.activity.addText();
      }

   }

   public void onSwipe(MotionEvent event) {
      if(!this.activity.keyboardVisible) {
         KeyboardUtils.showKeyboard(this.activity, this.activity.keyboardEdit);
      }

   }
}
