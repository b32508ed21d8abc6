/*
 * On its broadcast, starts the login session by passing the receiving context to
 * LoginSession.startup.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StartupReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LoginSession.startup(context);
	}
}
