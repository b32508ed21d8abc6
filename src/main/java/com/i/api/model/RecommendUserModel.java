/*
 * Reads the JSON users array into the field named lists, exposed as a list of User by getLists and
 * setLists.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class RecommendUserModel extends BaseType {
    @SerializedName("users")
    private List<User> lists;

    public void setLists(List<User> lists) {
        this.lists = lists;
    }

    public List<User> getLists() {
        return lists;
    }
}
