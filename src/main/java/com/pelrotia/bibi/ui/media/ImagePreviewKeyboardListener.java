/*
 * Resize callback that sorts each reported height change into keyboard shown or keyboard hidden
 * and tells the image preview which one it was.
 */
package com.pelrotia.bibi.ui.media;

import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.bitmap.ResizeListener;

class ImagePreviewKeyboardListener implements ResizeListener {
   final ActivityImagePreview activity;

   ImagePreviewKeyboardListener(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onHeightChanged(int oldHeight, int height) {
      DebugLog.debug("heightChanted" + oldHeight + ":" + height);
      this.activity.stickerTextView.centerX = height;
      // a visible height well below the screen height means the keyboard is open
      if(DensityUtils.getScreenHeight(this.activity) - height > DensityUtils.dpToPx(this.activity, 100.0F)) {
         this.activity.onKeyboardShown(height);
      } else {
         this.activity.onKeyboardHidden();
      }

   }
}
