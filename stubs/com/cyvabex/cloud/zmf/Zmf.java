// Stand-in for the VoIP SDK's media engine com.cyvabex.cloud.zmf.Zmf (not served by a registry):
// keeps the observers; with no media there is nothing to notify them of.
package com.cyvabex.cloud.zmf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Zmf {
    private static final List<ZmfObserver> observers = new CopyOnWriteArrayList<>();

    public static void addObserver(ZmfObserver observer) {
        observers.add(observer);
    }

    public static void removeObserver(ZmfObserver observer) {
        observers.remove(observer);
    }
}
