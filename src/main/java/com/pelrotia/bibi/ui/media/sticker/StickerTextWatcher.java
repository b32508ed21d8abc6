/*
 * Mirrors the sticker's input into its display TextView and, once the display has two lines, holds
 * the input to two.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.media.core.utils.DebugLog;

class StickerTextWatcher implements TextWatcher {
    final StickerTextView stickerTextView;

    StickerTextWatcher(StickerTextView stickerTextView) {
        this.stickerTextView = stickerTextView;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        DebugLog.debug("beforeTextChanged" + i + "i1" + i1 + "i2" + i2);
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        DebugLog.debug("onTextChanged" + i + "i1" + i1 + "i2" + i2);
    }

    @Override public void afterTextChanged(Editable editable) {
        // Past that limit the input is rolled back to the last mirrored text with the cursor at
        // its end, so a character that starts a third line is undone.
        if (stickerTextView.lineCount == 2 && stickerTextView.editText.getLineCount() > 2) {
            stickerTextView.editText.setText(stickerTextView.textView.getText());
            stickerTextView.editText.setSelection(stickerTextView.textView.getText().length(),
                    stickerTextView.textView.getText().length());
            return;
        }
        stickerTextView.textView.setText(editable.toString());
        // It ends INVISIBLE, which unlike GONE keeps it laid out, so its line count stays current.
        stickerTextView.textView.setVisibility(View.VISIBLE);
        stickerTextView.textView.setVisibility(View.INVISIBLE);
    }
}
