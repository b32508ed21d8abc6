/*
 * Confirms logout from the dialog. It dismisses the dialog, fires the server logout request with a
 * LogoutCallback, then logs out and restarts through AccountManager.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.i.api.request.ResponseCallback;
import com.app.api.request.user.LogoutRequest;
import com.pelrotia.bibi.system.AccountManager;

import me.drakeet.materialdialog.MaterialDialog;

class LogoutClickListener implements View.OnClickListener {
	LogoutClickListener(ActivitySettingMain activity, MaterialDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		LogoutRequest request = new LogoutRequest();
		ResponseCallback callback = new LogoutCallback(this);
		request.execute(callback);
		// Runs right after execute returns, without waiting for the reply, so local logout happens
		// whatever the server answers.
		AccountManager.getInstance().logoutAndRestart(activity);
	}

	final ActivitySettingMain activity;
	final MaterialDialog dialog;
}
