/*
 * Key-value event shaped like PairUpdateAllEvent. Its constant holds the same update-all event
 * string.
 */
package com.pelrotia.bibi.base.c;

public class PairUpdateEvent {

    public static final String UPDATE_ALL = "EVENT_UPDATE_ALL";

    public String key;

    public String value;

    public PairUpdateEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
