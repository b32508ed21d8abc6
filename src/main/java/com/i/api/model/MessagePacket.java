/*
 * Gson model extending BaseModel that pairs the string field pbMsg with an integer type, each
 * bound to a JSON key of the same name.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.base.BaseModel;

public class MessagePacket extends BaseModel{

    @SerializedName("pbMsg")
    private String pbMsg;

    @SerializedName("type")
    private int type;

    public String getPbMsg() {
        return pbMsg;
    }

    public void setPbMsg(String pbMsg) {
        this.pbMsg = pbMsg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
