package com.talvetra.imjson.client.sync;

/**
 * Sync settings that depend on the network: connect timeout (seconds) and retry limit.
 */
public abstract class SyncConnPolicy extends DataPacket {

    public abstract boolean isNetworkConnected();

    public abstract boolean isNetworkDisconnected();

    public abstract int getConnectTimeout();

    public abstract int getRetryLimit();
}
