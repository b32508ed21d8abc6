package com.talvetra.imjson.client.sync;

/**
 * The sync settings a SyncStoreFactory hands to the synchronizer; the base carries none.
 */
public class DataPacket {
}
