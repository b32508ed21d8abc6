/*
 * Holds a single User from the JSON key user; setLists assigns that one user despite its plural
 * name.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class SearchUserModel extends BaseType {

    @SerializedName("user")
    private User user;

    public void setLists(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
