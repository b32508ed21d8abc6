/*
 * Plain holder pairing a public action string with an id string.
 */
package com.pelrotia.bibi.base.event;

public class ItemUpdateEvent {

    public String action;

    public String id;
}
