/*
 * Confirm handler for ActivityVerifyCode's captcha dialog; it asks for a new verification code
 * using the captcha that was typed in.
 */
package com.pelrotia.bibi.ui.author;

import android.text.TextUtils;
import android.view.View;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;

import me.drakeet.materialdialog.MaterialDialog;

class CaptchaConfirmListener implements View.OnClickListener {
	final ActivityVerifyCode activity;
	final InputCodeDialogContentView view;
	final MaterialDialog dialog;

	CaptchaConfirmListener(ActivityVerifyCode activity, InputCodeDialogContentView view, MaterialDialog dialog) {
		this.activity = activity;
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View clicked) {
		activity.progressButton.startLoading();
		// Whitespace-only input counts as empty and keeps the dialog open with a toast. Otherwise
		// the dialog closes and the text is passed untrimmed to sendVerifyCode.
		if (TextUtils.isEmpty(view.getEditText().getText().toString().trim())) {
			ToastManager.getInstance().showMessage(activity.getString(R.string.captcha_input_empty_txt));
		} else {
			dialog.dismiss();
			activity.sendVerifyCode(view.getEditText().getText().toString());
		}
	}
}
