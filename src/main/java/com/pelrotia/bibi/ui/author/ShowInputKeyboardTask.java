/*
 * Runnable that raises the soft keyboard for the edit field inside a code-input dialog view, using
 * the voice login screen as the context.
 */
package com.pelrotia.bibi.ui.author;

import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;

class ShowInputKeyboardTask implements Runnable {
    final ActivityVoiceLogin activity;
    final InputCodeDialogContentView inputView;

    ShowInputKeyboardTask(ActivityVoiceLogin activity, InputCodeDialogContentView inputView) {
        this.activity = activity;
        this.inputView = inputView;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(activity, inputView.getEditText());
    }
}
