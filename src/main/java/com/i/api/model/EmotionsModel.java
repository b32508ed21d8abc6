/*
 * Wraps a list of Emotion entries that Gson reads from the JSON array under lists; the list stays
 * null when the key is absent.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class EmotionsModel extends BaseType {

    @SerializedName("lists")
    private List<Emotion> lists;

    public List<Emotion> getLists() {
        return lists;
    }

    public void setLists(List<Emotion> lists) {
        this.lists = lists;
    }
}
