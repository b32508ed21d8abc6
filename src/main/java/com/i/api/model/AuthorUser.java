/*
 * User subclass adding a session id and several account flags that Gson fills from a response.
 * Only sessionid, need_init and contact_md5 have explicit JSON keys. The other fields are matched
 * by their Java names under Gson's default naming.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;

public class AuthorUser extends User{

    @SerializedName("sessionid")
    private String sessionId;

    @SerializedName("need_init")
    private boolean needInit;

    /**
     * Read from a key spelled isRegister. The getter is isRegister() and the setter is
     * setIsRegister, the same pattern the other flags here follow.
     */
    private boolean isRegister;

    private boolean isNeedShowInviteContact = false;

    /**
     * Same contact_md5 key that PrepareModel maps; paragraph and the common-device flag also have
     * PrepareModel counterparts.
     */
    @SerializedName("contact_md5")
    private String contactMd5;

    private String paragraph;

    private boolean isCommonDevice;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isNeedInit() {
        return needInit;
    }

    public void setNeedInit(boolean needInit) {
        this.needInit = needInit;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }

    public boolean isNeedShowInviteContact() {
        return isNeedShowInviteContact;
    }

    public void setIsNeedShowInviteContact(boolean isNeedShowInviteContact) {
        this.isNeedShowInviteContact = isNeedShowInviteContact;
    }

    public String getContactMd5() {
        return contactMd5;
    }

    public void setContactMd5(String contactMd5) {
        this.contactMd5 = contactMd5;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public boolean isCommonDevice() {
        return isCommonDevice;
    }

    public void setIsCommonDevice(boolean isCommonDevice) {
        this.isCommonDevice = isCommonDevice;
    }
}
