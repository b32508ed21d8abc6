/*
 * Shows a toast saying the account logged in on another phone, then calls
 * AccountManager.logoutAndRestart with the current activity.
 */
package com.pelrotia.bibi.im;

import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.ToastManager;

class LoginConflictRunnable implements Runnable{
	final NewsManager owner;

	LoginConflictRunnable(NewsManager newsManager) {
	     owner = newsManager;
	}

	@Override
	public void run() {
		ToastManager.getInstance().show("帐号在其他手机登录");
		AccountManager.getInstance().logoutAndRestart(AppUtils.getCurrentActivity());
	}
}
