/*
 * Cancel handler for ActivityVerifyCode's captcha dialog: it closes the dialog and stops the
 * progress button's loading state so the button works again.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class CaptchaCancelListener implements View.OnClickListener {
	final ActivityVerifyCode activity;
	final MaterialDialog dialog;

	CaptchaCancelListener(ActivityVerifyCode activity, MaterialDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.progressButton.stopLoading();
	}
}
