/*
 * Deferred task that opens the soft keyboard on the captcha dialog's edit text; ActivityVerifyCode
 * posts it 400 ms after showing the dialog.
 */
package com.pelrotia.bibi.ui.author;

import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;

class ShowKeyboardRunnable implements Runnable {
	final ActivityVerifyCode activity;
	final InputCodeDialogContentView view;

	ShowKeyboardRunnable(ActivityVerifyCode activity, InputCodeDialogContentView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		KeyboardUtils.showKeyboard(this.activity, this.view.getEditText());
	}
}
