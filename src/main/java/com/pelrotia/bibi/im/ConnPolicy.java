/*
 * Connection policy for the sync client that reads connectivity from the application context on
 * each call.
 */
package com.pelrotia.bibi.im;

import com.talvetra.imjson.client.sync.SyncConnPolicy;
import com.media.core.utils.NetworkUtils;
import com.pelrotia.bibi.BApplication;

public class ConnPolicy extends SyncConnPolicy {
    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(BApplication.getAppContext());
    }

    @Override
    public boolean isNetworkDisconnected() {
        return !this.isNetworkConnected();
    }

    @Override
    public int getConnectTimeout() {
        // The timeout is 10 when a network is connected and 3 otherwise, rechecking connectivity
        // on each call.
        return this.isNetworkConnected() ? 10 : 3;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
