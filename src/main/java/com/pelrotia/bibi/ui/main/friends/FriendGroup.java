/*
 * Plain holder that pairs a group name with its users; the list starts empty rather than null, but
 * setUsers can replace it with any list.
 */
package com.pelrotia.bibi.ui.main.friends;

import com.i.api.model.User;

import java.util.ArrayList;
import java.util.List;

public class FriendGroup {

    private String name;
    private List<User> users = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
