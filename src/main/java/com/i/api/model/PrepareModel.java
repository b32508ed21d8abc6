/*
 * Gson response model of seven fields, each bound to an explicit snake_case JSON key, so renaming
 * a Java field leaves the wire format unchanged. AuthorUser declares matching contact, paragraph,
 * common-device, registered and invite-contact values, but its flags have no explicit keys.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class PrepareModel extends BaseType{

    @SerializedName("is_common_device")
    private boolean isCommonDevice;

    @SerializedName("contact_md5")
    private String contactMd5;

    @SerializedName("is_registered")
    private boolean isRegistered;

    /**
     * The has_voice_pwd key is also read by SettingConfigModel into its hasVoicepwb field.
     */
    @SerializedName("has_voice_pwd")
    private boolean hasVoicePassword;

    @SerializedName("nickname")
    private String nickName;

    @SerializedName("should_invite_contact")
    private boolean isInviteContact;

    @SerializedName("paragraph")
    private String paragraph;

    public String getContactMd5() {
        return contactMd5;
    }

    public void setContactMd5(String contactMd5) {
        this.contactMd5 = contactMd5;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public boolean isHasVoicePassword() {
        return hasVoicePassword;
    }

    public void setHasVoicePassword(boolean hasVoicePassword) {
        this.hasVoicePassword = hasVoicePassword;
    }

    public boolean isCommonDevice() {
        return isCommonDevice;
    }

    public void setIsCommonDevice(boolean isCommonDevice) {
        this.isCommonDevice = isCommonDevice;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * This getter uses the get prefix for a boolean, unlike the is-prefixed getters beside it.
     */
    public boolean getIsInviteContact() {
        return isInviteContact;
    }

    public void setIsInviteContact(boolean isInviteContact) {
        this.isInviteContact = isInviteContact;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }
}
