/*
 * Runs one connection attempt for IMBackgroundService: connect, call onConnected, then start the
 * client, and record the configured host and port in ConnState. Failures reset the server address.
 * Auth errors report to the controller and shut down the client and connection manager; other
 * errors go through disconnect(true).
 */
package com.pelrotia.bibi.im;

import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.exception.AuthErrorException;
import com.media.core.utils.DebugLog;

class ConnectTask implements Runnable {

    final IMBackgroundService service;

    ConnectTask(IMBackgroundService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        long time1 = System.currentTimeMillis();
        try {
            ClientConfig config = service.client.getConfig();

            service.client.connect();
            service.onConnected();
            service.client.start();
            ConnState.lastStatusText = config.getHost();
            ConnState.connectAttempts = config.getPort();
        } catch (Exception e) {
            e.printStackTrace();
            IMBackgroundService.resetServerAddress();
            if (e instanceof AuthErrorException) {
                DebugLog.logException(e);
                service.controller.onAuthFailed(e.getMessage());
                service.client.close();
                service.connectionManager.stop();
            } else {
                DebugLog.logException(e);
                service.disconnect(true);
            }
        } finally {
            // Runs on success and failure alike; timeoutCount receives the attempt's elapsed
            // milliseconds.
            service.connecting = false;
            ConnState.timeoutCount = System.currentTimeMillis() - time1;
        }
    }
}
