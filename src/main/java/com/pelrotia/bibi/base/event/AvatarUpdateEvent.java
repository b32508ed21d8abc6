/*
 * Plain holder with one public mutable action string and no constructor.
 */
package com.pelrotia.bibi.base.event;

public class AvatarUpdateEvent {

    public String action;
}
