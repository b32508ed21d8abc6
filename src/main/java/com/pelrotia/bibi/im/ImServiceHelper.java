/*
 * Every intent names IMBackgroundService explicitly, and the caller's action string rides along
 * for the service to read on start.
 */
package com.pelrotia.bibi.im;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intents that start, bind and stop IMBackgroundService.
 */
public class ImServiceHelper {

	public static Intent buildIntent(Context context, String action) {
		Intent intent = new Intent(context, IMBackgroundService.class);
		intent.setAction(action);
		return intent;
	}

	public static void startService(Context context, String action) {
		context.startService(buildIntent(context, action));
	}

	public static void stopService(Context context) {
		// No action is set here, because stopping a service matches on the component alone.
		context.stopService(new Intent(context, IMBackgroundService.class));
	}
}
