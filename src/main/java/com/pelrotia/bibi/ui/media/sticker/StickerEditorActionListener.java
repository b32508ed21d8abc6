/*
 * Editor-action hook for the sticker input that swallows the Enter key.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.view.KeyEvent;
import android.widget.TextView;

class StickerEditorActionListener implements TextView.OnEditorActionListener {
    final StickerTextView stickerTextView;

    StickerEditorActionListener(StickerTextView stickerTextView) {
        this.stickerTextView = stickerTextView;
    }

    @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // True marks the action handled; actions without a key event fall through to default
        // handling.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    }
}
