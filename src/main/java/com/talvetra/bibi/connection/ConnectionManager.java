package com.talvetra.bibi.connection;

import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.MessageHandler;

import java.util.Map;

/**
 * The connection as seen by handlers that route acks to pending requests by request id.
 */
public abstract class ConnectionManager extends Connection {
    public final Map<String, MessageHandler> requestHandlers = idHandlers;

    protected ConnectionManager(ClientConfig config) {
        super(config);
    }

    public MessageHandler getRequestHandler(String requestId) {
        return requestHandlers.get(requestId);
    }

    public void removeRequestHandler(String requestId) {
        requestHandlers.remove(requestId);
    }

    public void removeRequest(String requestId) {
        callbacks.remove(requestId);
    }
}
