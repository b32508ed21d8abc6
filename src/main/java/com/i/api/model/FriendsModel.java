/*
 * Friend-list response whose three fields Gson fills from the lists, need_update and version keys.
 * A caller can read isNeedUpdate and getVersion before touching the list.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class FriendsModel extends BaseType {

    @SerializedName("lists")
    private List<User> lists;//好友列表


    @SerializedName("need_update")
    private boolean needUpdate;//是否需要更新

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Declared below its setter; declaration order has no effect on Gson, which binds by the
     * annotation key.
     */
    @SerializedName("version")
    private int version;//好友最新版本号

    public void setLists(List<User> lists) {
        this.lists = lists;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public int getVersion() {
        return version;
    }

    public List<User> getLists() {
        return lists;
    }
}
