/*
 * Posted to the UI thread by ImMessageListener on authfailed or kickuser events: logs the user
 * out, restarts from the current activity, then shows the event's value as a toast.
 */
package com.pelrotia.bibi;

import com.talvetra.event.StringPair;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.ToastManager;
import com.media.core.utils.AppUtils;

class KickUserRunnable implements Runnable {
	final ImMessageListener owner;
	final StringPair message;

	KickUserRunnable(ImMessageListener owner, StringPair msg) {
		this.owner = owner;
		this.message = msg;
	}

	@Override
	public void run() {
		AccountManager.getInstance().logoutAndRestart(
				AppUtils.getCurrentActivity());
		ToastManager.getInstance().show(this.message.getValue());
	}
}
