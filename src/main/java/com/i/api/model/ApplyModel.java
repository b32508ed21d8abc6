/*
 * Wraps one User; getUser returns null until a user is filled in.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class ApplyModel extends BaseType {

    private User user;

    public User getUser() {
        return user;
    }
}
