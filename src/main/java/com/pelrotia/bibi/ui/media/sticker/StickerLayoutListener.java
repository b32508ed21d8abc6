/*
 * After each layout, shrinks the sticker when its display text spans more than one line and
 * restores full size otherwise.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.view.ViewTreeObserver;

class StickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StickerTextView stickerTextView;

    StickerLayoutListener(StickerTextView stickerTextView) {
        this.stickerTextView = stickerTextView;
    }

    @Override public void onGlobalLayout() {
        // A count of 0, as before the first layout, keeps the last known lineCount.
        if (stickerTextView.textView.getLineCount() > 0) {
            stickerTextView.lineCount = stickerTextView.textView.getLineCount();
        }
        if (stickerTextView.lineCount > 1) {
            stickerTextView.shrinkText();
        } else {
            stickerTextView.restoreText();
        }
    }
}
