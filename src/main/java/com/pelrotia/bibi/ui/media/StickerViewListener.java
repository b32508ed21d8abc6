/*
 * Callbacks for sticker selection and for the start and end of a sticker drag.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.ui.media.sticker.StickerView;

interface StickerViewListener {
   void onDragStart();

   void onStickerSelected(StickerView view);

   void onDragEnd();
}
