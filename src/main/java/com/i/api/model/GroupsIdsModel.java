/*
 * Carries a list of ChatGroup items, which may be null.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

import java.util.List;

public class GroupsIdsModel extends BaseType {

    private List<ChatGroup> chatGroupList;

    public List<ChatGroup> getChatGroupList() {
        return chatGroupList;
    }
}
