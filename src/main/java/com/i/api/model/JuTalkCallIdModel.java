/*
 * Holds an account and a remote id from a response. The JSON key account lands in the field
 * spelled accout, which is reached through getAccout and setAccout.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class JuTalkCallIdModel extends BaseType{
    @SerializedName("account")
    private String accout;
    @SerializedName("remoteid")
    private String remoteid;

    public String getAccout() {
        return accout;
    }

    public void setAccout(String accout) {
        this.accout = accout;
    }

    public String getRemoteid() {
        return remoteid;
    }

    public void setRemoteid(String remoteid) {
        this.remoteid = remoteid;
    }
}
