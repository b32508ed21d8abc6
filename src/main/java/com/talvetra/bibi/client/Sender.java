package com.talvetra.bibi.client;

import com.talvetra.bibi.session.Session;
import com.talvetra.imjson.client.ClientConfig;

/**
 * The connection as handed to message send tasks.
 */
public abstract class Sender extends Session {

    protected Sender(ClientConfig config) {
        super(config);
    }
}
