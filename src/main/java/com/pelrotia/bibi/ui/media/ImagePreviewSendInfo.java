/*
 * Data holder for an image being sent, filled from the preview's state when sending. It holds the
 * receiver id, the image path, the text content and a source code of 0 or 1. It also holds flags
 * for a filter page past the first, stickers present, the save tip checked and filters applied.
 */
package com.pelrotia.bibi.ui.media;

import com.i.core.model.BaseType;

public class ImagePreviewSendInfo extends BaseType {
   /**
    * Marked transient, so serialization that honors the modifier leaves the activity out of the
    * data.
    */
   final transient ActivityImagePreview preview;
   private String receiver;
   private String imagePath;
   public String content;
   public int source;
   public boolean swiped;
   public boolean hasStickers;
   public boolean tipChecked;
   public boolean enabled;

   public String getContent() {
      return this.content;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public ImagePreviewSendInfo(ActivityImagePreview preview, String receiver, String imagePath, String content, int source, boolean swiped, boolean hasStickers, boolean tipChecked, boolean enabled) {
      this.preview = preview;
      this.receiver = receiver;
      this.imagePath = imagePath;
      this.content = content;
      this.source = source;
      this.swiped = swiped;
      this.hasStickers = hasStickers;
      this.tipChecked = tipChecked;
      this.enabled = enabled;
   }

   public int getSource() {
      return this.source;
   }

   public String getReceiver() {
      return this.receiver;
   }

   public String getImagePath() {
      return this.imagePath;
   }
}
