/*
 * Event that carries a key string and a value string, plus a constant naming the update-all event.
 */
package com.pelrotia.bibi.base.c;

public class PairUpdateAllEvent {

    public static final String UPDATE_ALL = "EVENT_UPDATE_ALL";

    public String key;

    public String value;

    public PairUpdateAllEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
