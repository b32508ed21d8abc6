package com.talvetra.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.data.DBColumn;

/**
 * A friend request news item, parsed from the JSON text of a News packet and stored by the id of
 * the user who sent it.
 */
public class NewsAddFriends {

    @SerializedName("from")
    @DBColumn(primary = true, notNull = true)
    private String remoteId;
    @DBColumn
    private String nickName;
    @DBColumn
    private String contactid;

    public String getFrom() {
        return remoteId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContactid() {
        return contactid;
    }
}
