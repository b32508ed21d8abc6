/*
 * Runnable that raises the soft keyboard for the edit field inside a code-input dialog view, using
 * the mobile input screen as the context.
 */
package com.pelrotia.bibi.ui.author;

import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;

class ShowMobileKeyboardTask implements Runnable {
    final ActivityMobileInput activity;
    final InputCodeDialogContentView inputView;

    ShowMobileKeyboardTask(ActivityMobileInput activity, InputCodeDialogContentView inputView) {
        this.activity = activity;
        this.inputView = inputView;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(activity, inputView.getEditText());
    }
}
