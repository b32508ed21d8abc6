/*
 * Sticker listener for the image preview that hides the controls while a sticker is being dragged
 * and shows them again when the drag ends; selection is ignored.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.ui.media.sticker.StickerView;

class ImagePreviewStickerCallback implements StickerViewListener {
   final ActivityImagePreview activity;

   ImagePreviewStickerCallback(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onStickerSelected(StickerView view) {}

   public void onDragStart() {
      this.activity.hideControls();
   }

   public void onDragEnd() {
      this.activity.showControls();
   }
}
