package com.talvetra.packet;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.client.IMClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs packet handlers over the IM connection off the caller's thread. A handler whose
 * canHandle(client) succeeds is executed; otherwise (not connected, stopped, no reply) it is
 * completed, which is each handler's retry or failure path. Succession handlers run one at a time
 * in order, SuccessionLongtime ones on a queue of their own, AsyncExpress ones in parallel.
 */
public class MessageSender {
    private static MessageSender instance;

    private IMClient client;
    private volatile boolean running;
    private volatile boolean blocked;
    private final ExecutorService expressPool = Executors.newCachedThreadPool();
    private final ExecutorService successionQueue = Executors.newSingleThreadExecutor();
    private final ExecutorService longtimeQueue = Executors.newSingleThreadExecutor();

    private MessageSender() {
    }

    public static synchronized MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public void setClient(IMClient client) {
        this.client = client;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** A new link resumes sending, also after stop() for a warning. */
    public void onConnected() {
        running = true;
        blocked = false;
    }

    public void onDisconnected() {
        blocked = true;
    }

    public void unblock() {
        blocked = false;
    }

    public boolean isConnected() {
        IMClient c = client;
        return running && !blocked && c != null && c.isConnected();
    }

    public void send(PacketHandler handler) {
        submit(handler);
    }

    public void submit(final PacketHandler handler) {
        if (handler == null) {
            return;
        }
        ExecutorService executor = handler.mode == SendMode.Succession ? successionQueue
                : handler.mode == SendMode.SuccessionLongtime ? longtimeQueue : expressPool;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                handle(handler);
            }
        });
    }

    private void handle(PacketHandler handler) {
        boolean handled = false;
        try {
            handled = !handler.cancelled && isConnected() && handler.canHandle(client);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        try {
            if (handled) {
                handler.execute();
            } else {
                handler.complete();
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
