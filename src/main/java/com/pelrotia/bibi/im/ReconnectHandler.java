/*
 * Handler bound to the looper of the thread that builds ReconnectManager; it runs the manager's
 * three delayed message ids and writes the manager's flags directly.
 */
package com.pelrotia.bibi.im;

import android.os.Handler;
import android.os.Message;

import com.media.core.utils.NetworkUtils;
import com.pelrotia.bibi.BApplication;

class ReconnectHandler extends Handler {
    final ReconnectManager manager;

    ReconnectHandler(ReconnectManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case ReconnectManager.MSG_RECONN_WARN: // 重连警告
                // Reached only when a reconnect run lasts 90 s without resetState or a network
                // loss removing this message.
                manager.socketDisconnected = true;
                manager.sendWarning(manager.socketWarnKey, "socket_disconn");
                break;
            case ReconnectManager.MSG_NET_CHECK: // 网络断开后检查网络
                // Fires 10 s after onNetworkLost. If the network has come back, reconnecting
                // resumes; otherwise the outage is flagged and the network warning is sent.
                if (NetworkUtils.isNetworkAvailable(BApplication.getAppContext())) {
                    manager.onNetworkRestored();
                } else {
                    manager.netDisconnected = true;
                    manager.sendWarning(manager.networkWarnKey, "net_disconnected");
                }
                break;
            case ReconnectManager.MSG_RECONN_RETRY: // 重连重试
                manager.service.connectIfNeeded();
                break;
        }
    }
}
