/*
 * Plain holder of an int type, set by the constructor but publicly mutable.
 */
package com.pelrotia.bibi.base.event;

public class ChatEvent {

    public int type;

    public ChatEvent(int type) {
        this.type = type;
    }
}
