/*
 * Keeps the shared state of one IM connection: the config, the handler and callback maps, the
 * listener list and the last receive time. The maps are ConcurrentHashMaps and the listener list
 * is copy-on-write, so registration on one thread and lookup or iteration on another can run
 * together. Subclasses supply sending and error handling.
 */
package com.talvetra.bibi.connection;

import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.ConnectionListener;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.SimpleCallback;
import com.talvetra.imjson.client.logging.DefaultLoggerFactory;
import com.talvetra.imjson.client.logging.LoggerFactory;
import com.talvetra.imjson.client.packet.Encodable;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the one IM connection object. Handlers registered by type name live in one map; handlers
 * registered by key (request ids, the ping and login handlers) live in idHandlers and win over the
 * type handlers while registered.
 */
public abstract class Connection {
    private static final LoggerFactory loggerFactory = new DefaultLoggerFactory();

    protected ClientConfig config;
    /**
     * Volatile, so a time set on one thread is seen by getLastReceiveTime on any other.
     */
    private volatile long lastReceiveTime;
    protected final Map<String, MessageHandler> handlers = new ConcurrentHashMap<String, MessageHandler>();
    public final Map<String, MessageHandler> idHandlers = new ConcurrentHashMap<String, MessageHandler>();
    protected final Map<String, SimpleCallback> callbacks = new ConcurrentHashMap<String, SimpleCallback>();
    protected final Collection<ConnectionListener> listeners = new CopyOnWriteArrayList<ConnectionListener>();
    private final Account account = new Account();

    protected Connection(ClientConfig config) {
        this.config = config;
    }

    public static LoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    public ClientConfig getConfiguration() {
        return config;
    }

    public long getLastReceiveTime() {
        return lastReceiveTime;
    }

    public void setLastReceiveTime(long time) {
        this.lastReceiveTime = time;
    }

    /**
     * Registering again under the same key replaces the earlier handler. ConcurrentHashMap throws
     * NullPointerException for a null key or handler.
     */
    public void registerHandler(String key, MessageHandler handler) {
        idHandlers.put(key, handler);
    }

    public void unregisterHandler(String key) {
        idHandlers.remove(key);
    }

    public void registerCallback(String key, SimpleCallback callback) {
        callbacks.put(key, callback);
    }

    public void unregisterCallback(String key) {
        callbacks.remove(key);
    }

    public MessageHandler getHandler(String name) {
        MessageHandler handler = idHandlers.get(name);
        // Example: with "2" in both maps the idHandlers entry is returned, and after
        // unregisterHandler("2") the type handler answers again.
        return handler != null ? handler : handlers.get(name);
    }

    public Collection<ConnectionListener> getConnectionListeners() {
        return listeners;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Passes connection errors to the subclass's handleError; an Exception fits its Throwable
     * parameter.
     */
    public void onConnectionError(String msg, Exception e) {
        handleError(msg, e);
    }

    public abstract void sendPacket(Encodable packet);

    public abstract void handleError(String msg, Throwable ex);

    /** The logged-in user of this connection: the uid given to the config as extra. */
    public class Account {
        public String getUid() {
            // Read from the config on each call rather than cached, so the uid follows the
            // config's extra.
            return config.getExtra();
        }
    }
}
