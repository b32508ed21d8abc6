package com.pelrotia.bibi.model;

import com.i.api.model.AuthorUser;
import com.i.core.model.BaseType;

/**
 * The signed-in account: the user with its session id.
 */
public class Account extends BaseType {

    private AuthorUser user;

    public Account(AuthorUser user) {
        this.user = user;
    }

    public AuthorUser getUser() {
        return user;
    }
}
