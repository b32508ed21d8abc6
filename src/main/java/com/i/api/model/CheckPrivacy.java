/*
 * Response model extending BaseType with an integer remain and a token string, both bound to keys
 * named like the fields.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class CheckPrivacy extends BaseType {

    private int remain;

    private String token;

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
