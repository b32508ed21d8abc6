package com.pelrotia.bibi.base.event;

import java.util.List;

/**
 * Type 1: the messages in data changed state (read receipts); type 2: redraw only.
 */
public class RefreshEvent {

    public int type;

    public List<String> data;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
