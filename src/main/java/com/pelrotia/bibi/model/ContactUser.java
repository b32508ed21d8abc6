/*
 * Bean with private string fields and plain getters and setters. No field is derived, checked or
 * kept in step with another here, so callers must set phoneFullNumber, countyCode, phoneNumber and
 * phoneNumberMd5 consistently themselves.
 */
package com.pelrotia.bibi.model;

import com.i.core.model.BaseType;

/**
 * A phone-book contact; keyed by the md5 of its full number.
 */
public class ContactUser extends BaseType {

    private String contactId;

    private String contactName;

    /**
     * Stored separately from phoneNumber; setting one leaves the other untouched.
     */
    private String phoneFullNumber;

    /**
     * Nothing here computes this from phoneFullNumber; whoever fills the contact must.
     */
    private String phoneNumberMd5;

    private String countyCode;

    private String phoneNumber;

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

    public String getPhoneFullNumber() {
        return phoneFullNumber;
    }

    public void setPhoneFullNumber(String phoneFullNumber) {
        this.phoneFullNumber = phoneFullNumber;
    }

    public String getPhoneNumberMd5() {
        return phoneNumberMd5;
    }

    public void setPhoneNumberMd5(String phoneNumberMd5) {
        this.phoneNumberMd5 = phoneNumberMd5;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
