/*
 * Describes a user and gives selection lists its id, display name and grouping through
 * SelectInfoInterface. getDisplayName picks the first non-empty of remark name, nickname and
 * contact name, and falls back to id. decorate turns that name into uppercase pinyin initials,
 * full pinyin and a one-character section title. The three pinyin getters call decorate the first
 * time a field is null; the name setters do not recompute those fields, only decorate does. Of the
 * fields, only id, relationShip, official and pinyinFirst carry @DBColumn.
 */
package com.i.api.model;

import android.content.Context;
import android.text.TextUtils;

import com.i.core.data.DBColumn;
import com.i.core.model.BaseType;
import com.media.core.utils.PinyinUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A user as the API returns it and as the user table stores it (columns below, the rest in "json").
 */
public class User extends BaseType implements SelectInfoInterface {

    /**
     * Primary key that may not be null; getSelectInfoId also returns it.
     */
    @DBColumn(primary = true, notNull = true)
    private String id;

    private String nickName;

    private String gender;

    private String mobile;

    private String countryCode;

    private String avatarId;

    private String contactId;

    private String contactName;

    private String remarkName;

    @DBColumn
    private String relationShip;

    private int userStatus;

    /**
     * Type BOOLEAN maps to an INTEGER column, as DBColumn.Type defines.
     */
    @DBColumn(type = DBColumn.Type.BOOLEAN)
    private boolean official;

    private int resourceViewCount;

    private String lastMomentFilePath;

    private long lastMomentFileTime;

    /**
     * pinyinFirst is stored as a column, while pinyinFull and pinYinTitle exist only in memory.
     */
    @DBColumn
    private String pinyinFirst;

    private String pinyinFull;

    private String pinYinTitle;

    private String groupTitle;

    /**
     * Selection state for list screens; it is not marked as a column.
     */
    private boolean isChecked;

    private long lastUseTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAvatarId() {
        return avatarId;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isOfficial() {
        return official;
    }

    public int getResourceViewCount() {
        return resourceViewCount;
    }

    public String getLastMomentFilePath() {
        return lastMomentFilePath;
    }

    public String getLastMomentFileTimeStr() {
        // A value of 0 or less gives "". Otherwise only the hour and minute are shown, in the
        // device's default locale and time zone, and the date is dropped.
        return lastMomentFileTime <= 0 ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(lastMomentFileTime));
    }

    public String getPinyinFirst() {
        // The first read computes all three pinyin fields at once; decorate ignores its Context
        // argument, so null is accepted.
        if (pinyinFirst == null) decorate(null);
        return pinyinFirst;
    }

    public String getPinyinFull() {
        if (pinyinFull == null) decorate(null);
        return pinyinFull;
    }

    public String getPinYinTitle() {
        if (pinYinTitle == null) decorate(null);
        return pinYinTitle;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    /**
     * Remark name, else nickname, else contact name, else the id.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        // id may also be null; decorate replaces a null name with "".
        return !TextUtils.isEmpty(contactName) ? contactName : id;
    }

    /**
     * Fills the pinyin fields used for sorting, searching and section titles ("#" when the name does
     * not start with a letter).
     */
    public void decorate(Context context) {
        String name = getDisplayName();
        if (name == null) {
            name = "";
        }
        // Upper-casing with Locale.US keeps the letters the same on any device locale, for example
        // a Turkish one.
        pinyinFirst = PinyinUtil.toPinyinInitials(name).toUpperCase(Locale.US);
        pinyinFull = PinyinUtil.toPinyin(name).toUpperCase(Locale.US);
        // An empty pinyin gives '#'. "ZHANGSAN" gives 'Z', so the title is "Z"; "3D" gives '3',
        // which is not A–Z, so the title is "#".
        char first = pinyinFull.length() > 0 ? Character.toUpperCase(pinyinFull.charAt(0)) : '#';
        pinYinTitle = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * Returns exactly what BaseType's toJson returns.
     */
    public String toNoNullJson() {
        return toJson();
    }

    @Override
    public String getDisplayStr() {
        return getDisplayName();
    }

    @Override
    public String getSelectInfoId() {
        return id;
    }

    @Override
    public int getType() {
        return TYPE_USER;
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
