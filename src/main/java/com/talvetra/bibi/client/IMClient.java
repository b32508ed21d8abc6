package com.talvetra.bibi.client;

import com.talvetra.bibi.remoting.protocol.PacketType;
import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.ConnectionListener;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.sync.SyncStoreFactory;

import java.io.IOException;

/**
 * The connection as the IM service drives it: handler registration, connect, login and close.
 */
public abstract class IMClient extends ImClient {
    protected SyncStoreFactory connectionFactory = new SyncStoreFactory();

    protected IMClient(ClientConfig config) {
        super(config);
    }

    public void setConnectionFactory(SyncStoreFactory factory) {
        this.connectionFactory = factory;
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public void registerHandler(short type, MessageHandler handler) {
        handlers.put(PacketType.parseTypeName(type), handler);
    }

    public void registerNamedHandler(String name, MessageHandler handler) {
        handlers.put(name, handler);
    }

    public ClientConfig getConfig() {
        return config;
    }

    public abstract boolean isConnected();

    public abstract void connect() throws IOException;

    /** Logs in on the open socket and arms the synchronizer. */
    public abstract void start();

    public abstract void close();

    /** Asks the listeners to bring a dropped link back; does nothing while connected. */
    public void reconnect() {
        if (!isConnected()) {
            for (ConnectionListener listener : listeners) {
                listener.onDisconnected();
            }
        }
    }
}
