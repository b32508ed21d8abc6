/*
 * Implements login and teardown for a socket connection on the inherited handler and callback
 * maps, leaving the socket work abstract. start builds a Synchronizer for the account's uid and
 * then authenticates. disconnect stops that synchronizer and fires the pending callbacks. The
 * volatile synchronizer field is replaced by start and cleared by disconnect, so other threads see
 * either the current one or null.
 */
package com.talvetra.bibi.connection;

import com.talvetra.bibi.client.IMClient;
import com.talvetra.bibi.remoting.protocol.PacketType;
import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.SecureSession;
import com.talvetra.imjson.client.SimpleCallback;
import com.talvetra.imjson.client.auth.AuthenticatorFactory;
import com.talvetra.imjson.client.packet.Encodable;
import com.talvetra.imjson.client.sync.Synchronizer;

import java.io.IOException;

/**
 * Shared state of a socket connection: config, authenticator factory and synchronizer.
 */
public abstract class AbstractConnection extends IMClient {
    private final AuthenticatorFactory authenticatorFactory = new AuthenticatorFactory();
    private SecureSession secureSession;
    private volatile Synchronizer synchronizer;
    private String host;
    private int port;

    public AbstractConnection(ClientConfig config) {
        super(config);
    }

    public ClientConfig getConfig() {
        return config;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public AuthenticatorFactory getAuthenticatorFactory() {
        return authenticatorFactory;
    }

    public void addMessageHandler(String id, SimpleCallback callback) {
        registerCallback(id, callback);
    }

    public SecureSession getSecureSession() {
        return secureSession;
    }

    public Synchronizer getSynchronizer() {
        return synchronizer;
    }

    public MessageHandler getMessageHandlerById(String id) {
        return idHandlers.get(id);
    }

    public MessageHandler getMessageHandler(String name) {
        return getHandler(name);
    }

    @Override
    public void start() {
        // The uid is the config's extra, so the config must carry it before start; it keys both
        // the sync store and the login.
        String uid = getAccount().getUid();
        Synchronizer sync = new Synchronizer(this, connectionFactory.getStore(uid));
        sync.setPacket(connectionFactory.newPacket());
        synchronizer = sync;
        try {
            authenticate(uid, config.getUserName(), config.getToken());
        } finally {
            // The handler keyed by type 1 leaves idHandlers whether authenticate returns or
            // throws.
            unregisterHandler(PacketType.parseTypeName(1));
        }
    }

    @Override
    public void close() {
        disconnect();
    }

    /** Stops the synchronizer and cancels every request still waiting for a reply. */
    public void disconnect() {
        // The field is read once and nulled before stop, so a later disconnect finds null and
        // skips stop.
        Synchronizer sync = synchronizer;
        synchronizer = null;
        if (sync != null) {
            sync.stop();
        }
        // Each callback still registered is invoked with no arguments, while the map itself is
        // left unchanged.
        for (SimpleCallback callback : callbacks.values()) {
            callback.invoke();
        }
    }

    public abstract void connect() throws IOException;

    public abstract void switchStreams() throws IOException;

    public abstract void sendPacket(Encodable packet);

    public abstract void authenticate(String clientId, String sessionId, String session);

    public abstract boolean isConnected();

    public abstract boolean isKeepAliveStarted();

    public abstract boolean isMatched();

    public abstract boolean isSecureReady();

    public abstract void handleError(String msg, Throwable ex);
}
