package com.talvetra.bibi.session;

import com.talvetra.bibi.connection.ConnectionManager;
import com.talvetra.imjson.client.ClientConfig;

/**
 * The connection as seen by packets built for the logged-in user.
 */
public abstract class Session extends ConnectionManager {

    protected Session(ClientConfig config) {
        super(config);
    }

    public Account getUser() {
        return getAccount();
    }
}
