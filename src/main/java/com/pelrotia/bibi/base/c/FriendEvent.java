/*
 * Friend-related event built on BaseType. It holds a user id and a remark that stays empty unless
 * the two-argument constructor supplies one. Its constants name the add-friend,
 * refresh-local-friend-list and QR add-friend events.
 */
package com.pelrotia.bibi.base.c;

import com.i.core.model.BaseType;

public class FriendEvent extends BaseType {

    public static final String ADD_FRIEND = "EVENT_ADD_FRIEND";
    public static final String REFRESH_LOCAL_FRIEND = "EVENT_REFLESH_LOCALFRIEND"; //刷新好友列表
    public static final String ADD_QR_FRIEND = "EVENT_ADD_QR_FRIEND";

    public String userId;

    public String remark = "";

    public FriendEvent(String userId) {
        this.userId = userId;
    }

    public FriendEvent(String userId, String remark) {
        this.userId = userId;
        this.remark = remark;
    }

}
