/*
 * Gson model for one dialing-code entry, read from the JSON keys code, a and name. toString
 * renders it as a plus sign, the code, a space and the pinyin field, so code "86" becomes "+86 "
 * followed by the pinyin.
 */
package com.pelrotia.bibi.ui.author;

import com.google.gson.annotations.SerializedName;

public class CountryCode {
    @SerializedName("code")
    private String code;
    @SerializedName("a")
    String pinyin;
    @SerializedName("name")
    String name;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // A null code or pinyin prints as the text null, because string concatenation converts
        // null that way.
        return "+" + getCode() + " " + getPinyin();
    }
}
