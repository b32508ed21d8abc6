/*
 * Forwards the screen broadcasts to the monitor's current listener, one callback per action, and
 * ignores any other action.
 */
package com.pelrotia.bibi.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {

    final ScreenStateMonitor monitor;
    private               String action = null;

    ScreenStateReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is kept in a field but read only within this call. monitor.listener is called
        // without a null check, so it must already be set, which start does before registering.
        action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 开屏
            monitor.listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // 锁屏
            monitor.listener.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // 解锁
            monitor.listener.onUserPresent();
        }
    }
}
