package com.pelrotia.bibi.system.account;

import android.content.Context;

/**
 * Sets up the VoIP SDK at application start: keeps the app key and starts the login session's
 * receivers.
 */
public class NotificationSetup {
    public static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
        LoginSession.startup(context.getApplicationContext());
    }
}
