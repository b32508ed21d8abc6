/*
 * Holds an account string and a token string, both read-only here.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class JuTalkAccoutModel extends BaseType {

    private String accout;

    private String token;

    public String getAccout() {
        return accout;
    }

    public String getToken() {
        return token;
    }
}
