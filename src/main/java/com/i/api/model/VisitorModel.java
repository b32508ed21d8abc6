/*
 * getDisplayName returns nickname as is, which may be null, with no fallback.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class VisitorModel extends BaseType {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public String getDisplayName() {
        return nickname;
    }
}
