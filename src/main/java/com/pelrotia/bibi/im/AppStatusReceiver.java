/*
 * Receives app-status broadcasts for the owning IMBackgroundService and asks its client to
 * reconnect for one specific type value.
 */
package com.pelrotia.bibi.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

/**
 * Reconnects the IM client when the app returns to the foreground
 */
class AppStatusReceiver extends BroadcastReceiver {

    final IMBackgroundService service;

    AppStatusReceiver(IMBackgroundService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debug("appStatusChangeReceiver");
        String type = intent.getStringExtra("type");
        // Only the exact "resumeToForeGround" type acts; a missing extra gives null, which
        // equals() rejects without throwing.
        if ("resumeToForeGround".equals(type)) {
            DebugLog.debug("重新connect");
            // Reconnect failures are printed and swallowed, so onReceive itself does not throw.
            try {
                service.client.reconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
