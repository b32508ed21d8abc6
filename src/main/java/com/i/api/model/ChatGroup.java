/*
 * Describes a group chat and lets selection lists handle it like a user through
 * SelectInfoInterface. Its selection id is groupId, its type is TYPE_GROUP and it has no contact
 * id. The display text falls back from groupName to userNameStr to an empty string, and the
 * decorated title adds memberCount. groupTitle and isChecked are list state that callers set.
 */
package com.i.api.model;

import android.text.TextUtils;

import com.i.core.data.DBColumn;
import com.i.core.model.BaseType;

import java.util.List;

/**
 * A group chat as the API returns it and as the group table stores it (groupId column, the rest in
 * "json").
 */
public class ChatGroup extends BaseType implements SelectInfoInterface {

    /**
     * Primary key that may not be null, so it must be set before the group is stored.
     */
    @DBColumn(primary = true, notNull = true)
    private String groupId;

    private String groupName;

    /**
     * There is no setter and the list may be null; memberCount is kept separately and is not
     * derived from it.
     */
    private List<String> memberIds;

    private int memberCount;

    private String ownerId;

    private int status;

    private String userNameStr;

    private String groupTitle;

    private boolean isChecked;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getMemberIds() {
        return memberIds;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserNameStr() {
        return userNameStr;
    }

    public void setUserNameStr(String userNameStr) {
        this.userNameStr = userNameStr;
    }

    /**
     * The group name, or the member names when the group has none.
     */
    public String getDisplayName() {
        // An empty groupName with userNameStr "Ann, Bo" gives "Ann, Bo"; when both are null the
        // result is "".
        return !TextUtils.isEmpty(groupName) ? groupName : (userNameStr != null ? userNameStr : "");
    }

    /**
     * The chat title: the display name with the member count, e.g. "Team(5)".
     */
    public String getGroupDecorateName() {
        // memberCount is used as stored, so a group that was never counted reads "Team(0)".
        return getDisplayName() + "(" + memberCount + ")";
    }

    @Override
    public String getDisplayStr() {
        return getDisplayName();
    }

    @Override
    public String getSelectInfoId() {
        return groupId;
    }

    @Override
    public String getContactId() {
        // Groups have no contact, so callers must handle null here.
        return null;
    }

    @Override
    public int getType() {
        return TYPE_GROUP;
    }

    @Override
    public String getGroupTitle() {
        return groupTitle;
    }

    @Override
    public void setGroupTitle(String title) {
        this.groupTitle = title;
    }

    @Override
    public boolean getIsChecked() {
        return isChecked;
    }

    @Override
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
