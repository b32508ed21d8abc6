/*
 * Event class with no fields and an empty constructor.
 */
package com.pelrotia.bibi.base.c;

public class PlaceholderEvent {
    public PlaceholderEvent() {
    }
}
