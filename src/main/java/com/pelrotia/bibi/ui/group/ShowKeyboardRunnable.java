/*
 * Run 400 ms after the rename dialog is shown, this opens the soft keyboard for that dialog's text
 * field.
 */
package com.pelrotia.bibi.ui.group;

import android.widget.EditText;

import com.media.core.utils.KeyboardUtils;

class ShowKeyboardRunnable implements Runnable {
    final EditNameClickListener parent;
    final EditText input;

    ShowKeyboardRunnable(EditNameClickListener parent, EditText input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public void run() {
        KeyboardUtils.showSoftInput(this.parent.activity, this.input);
    }
}
