/*
 * Reports screen state changes to one listener. start stores the listener, registers a receiver
 * for screen-on, screen-off and user-present broadcasts, and reports the current on or off state
 * from PowerManager. The listener therefore learns the state without waiting for a broadcast. stop
 * unregisters the receiver. The receiver calls the listener field directly, so start must run
 * before broadcasts can arrive.
 */
package com.pelrotia.bibi.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenStateMonitor {
    private Context             context;
    private ScreenStateReceiver receiver;
    /**
     * Package-private so ScreenStateReceiver can call it; it is replaced on each start.
     */
    ScreenStateListener listener;

    public ScreenStateMonitor(Context context) {
        this.context = context;
        this.receiver = new ScreenStateReceiver(this);
    }

    public void start(ScreenStateListener listener) {
        this.listener = listener;
        // Registering before the snapshot means a change just after the PowerManager check still
        // arrives as a broadcast.
        registerReceiver();
        notifyScreenState();
    }

    public void stop() {
        unregisterReceiver();
    }

    /**
     * 通知屏幕状态
     */
    @SuppressLint("NewApi")
    private void notifyScreenState() {
        if (context == null) {
            return;
        }

        PowerManager pm       = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean      isScreenOn;

        isScreenOn = pm.isScreenOn();

        if (isScreenOn) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        if (context == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        // Screen-on and screen-off broadcasts reach only receivers registered at runtime like this
        // one, not ones declared in the manifest.
        context.registerReceiver(receiver, filter);
    }

    /**
     * 反注册广播
     */
    private void unregisterReceiver() {
        if (context == null) {
            return;
        }
        // Android throws IllegalArgumentException for a receiver that is not registered, so stop
        // must follow a matching start and must not be called twice.
        context.unregisterReceiver(receiver);
    }
}
