/*
 * Holds a page of MessagePacket items and a remain count; the two are not checked against each
 * other.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

import java.util.List;

public class SaveMessageModel extends BaseType {

    private List<MessagePacket> lists;

    private int remain;

    public List<MessagePacket> getLists() {
        return lists;
    }

    public int getRemain() {
        return remain;
    }
}
