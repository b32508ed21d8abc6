/*
 * Receives connectivity broadcasts for ReconnectManager and turns mobile or Wi-Fi changes into
 * onNetworkLost or onNetworkRestored calls. Other network types count as lost only when airplane
 * mode is on. Nothing happens while the manager is blocked.
 */
package com.pelrotia.bibi.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.media.core.utils.DebugLog;

/**
 * 监听网络变化
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final ReconnectManager manager;

    NetworkChangeReceiver(ReconnectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kicks and auth failures set blocked, so network changes do not restart connecting until
        // connect or unblock clears it.
        if (!manager.blocked) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                boolean disconn = networkInfo.getState() == NetworkInfo.State.DISCONNECTED;
                String networkTypeName = networkInfo.getTypeName();
                DebugLog.info("Network State Changed ### [" + networkTypeName + "]" + ", state=" + networkInfo.getState());

                if ("mobile".equalsIgnoreCase(networkTypeName) || "WIFI".equalsIgnoreCase(networkTypeName)) {
                    // States other than DISCONNECTED and CONNECTED, such as CONNECTING, are
                    // ignored.
                    if (disconn) {
                        manager.onNetworkLost();
                    } else if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        // Calls configureNetwork on the service first, then onNetworkRestored,
                        // which ends in connectIfNeeded.
                        manager.service.configureNetwork();
                        manager.onNetworkRestored();
                    }
                } else {
                    // 非 mobile/WIFI 的网络变化，检查是否为飞行模式
                    DebugLog.debug("某些 诡异的网络变化");
                    if (ReconnectManager.isAirplaneModeOn(context)) {
                        DebugLog.debug("飞行模式");
                        manager.onNetworkLost();
                    }
                }
            }
        }
    }
}
