package com.i.api.model.base;

import com.google.gson.JsonElement;

/**
 * Response envelope of the HTTP API: {"errorCode":int, "errorMsg":String, "data":any}.
 */
public class BaseModel {

    public int errorCode;

    public String errorMsg;

    private JsonElement data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public JsonElement getData() {
        return data;
    }
}
