/*
 * Holds a groupList of ChatGroup entries, possibly null.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

import java.util.List;

public class GroupsModel extends BaseType {

    private List<ChatGroup> groupList;

    public List<ChatGroup> getGroupList() {
        return groupList;
    }
}
