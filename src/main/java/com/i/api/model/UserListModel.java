/*
 * Holds a list of User entries, possibly null.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

import java.util.List;

public class UserListModel extends BaseType {

    private List<User> lists;

    public List<User> getLists() {
        return lists;
    }
}
