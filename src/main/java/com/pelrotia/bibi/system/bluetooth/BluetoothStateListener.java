package com.pelrotia.bibi.system.bluetooth;

/**
 * Told when a bluetooth audio device connects or disconnects.
 */
public interface BluetoothStateListener {
    void initGestureBridge();
}
