/*
 * Names an event by string; EVENT_UPDATE is the predefined name.
 */
package com.pelrotia.bibi.ui.emotion;

public class EventMessage {

    public static final String EVENT_UPDATE = "EVENT_UPDATE";

    public EventMessage(String name) {
        this.name = name;
    }

    public String name;
}
