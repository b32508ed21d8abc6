package com.pelrotia.bibi.base.c;

/**
 * Screen-wide event. Every BaseActivity closes on types 0 and 1; some screens also close on
 * their own type (3 camera, 4 album).
 */
public class BusEvent {

    private final int type;

    public BusEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
