package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Click handler whose only action is calling dismiss() on the dialog it was given.
 */
class DismissDialogClickListener implements View.OnClickListener {
	DismissDialogClickListener(ActivitySettingMain activity, MaterialDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	final ActivitySettingMain activity;
	final MaterialDialog dialog;
}
