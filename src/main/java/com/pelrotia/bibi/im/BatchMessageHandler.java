/*
 * Runs on the LooperThread's looper and does the deferred work of ChatMessageHandler. It takes the
 * owner's pending messages and packets, saves the messages and cached conversations to DataStore,
 * and hands the filled MessageSession to the service. It then routes each queued packet to the
 * handler registered for its type. Flushes are driven by two codes: a MSG_FLUSH_NOW posted by the
 * owner may be postponed into a MSG_FLUSH_DELAYED, which always flushes. All shared state lives on
 * the owner and is read here under owner.batchLock.
 */
package com.pelrotia.bibi.im;

import android.os.Handler;
import android.os.Looper;

import com.talvetra.bibi.connection.ConnectionManager;
import com.talvetra.bibi.remoting.protocol.PacketType;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * Saves batched messages and dispatches pending packets
 */
class BatchMessageHandler extends Handler {

    final ChatMessageHandler owner;

    public BatchMessageHandler(ChatMessageHandler owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    /**
     * Decides whether a MSG_FLUSH_NOW should wait. With 5 to 10 pending messages it schedules
     * MSG_FLUSH_DELAYED after 1000 ms; above 10 it waits 2000 ms. It then returns true so the
     * caller skips this flush. For example, 12 pending gives one flush two seconds later, covering
     * whatever has queued by then.
     */
    private boolean shouldFlush() {
        owner.batchLock.lock();
        try {
            // save immediately while only a few messages are pending
            if (owner.pendingMessages.size() < 5) {
                return false;
            } else if (owner.pendingMessages.size() > 10) {
                sendEmptyMessageDelayed(ChatMessageHandler.MSG_FLUSH_DELAYED, 2000);
                return true;
            }
            sendEmptyMessageDelayed(ChatMessageHandler.MSG_FLUSH_DELAYED, 1000);
            return true;
        } finally {
            owner.batchLock.unlock();
        }

    }

    /**
     * Persists the messages, then the conversations touched since the last flush, and clears that
     * cache so later updates reload from DataStore. The session goes to the service only when it
     * holds conversation keys. It is reset to null afterwards so the next handleAll starts a fresh
     * session.
     */
    private void saveMessages(List<Message> messages) {
        owner.batchLock.lock();
        try {
            DataStore.getInstance().saveMessages(messages);
            if (owner.messageBatch == null) {
                owner.messageBatch = new MessageSession(new Date());
            }
            owner.messageBatch.setMessages(messages);
            ArrayList<Conversation> restoreConversations = new ArrayList<Conversation>();
            for (Conversation restoreConversation : owner.conversations.values()) {
                restoreConversations.add(restoreConversation);
            }
            DataStore.getInstance().saveConversations(restoreConversations);
            owner.conversations.clear();
            if (owner.messageBatch.hasKeys()) {
                owner.service.dispatchMessage(owner.messageBatch);
            }
            owner.messageBatch = null;
        } finally {
            owner.batchLock.unlock();
        }
    }

    /**
     * Type 261 is offered first to the handler registered as "PROTOCOL_MSG_NEWS_TIPS". If that
     * handler exists, the generic lookup below is skipped even when it returns false, because
     * messageHandler is then non-null. Other types, and 261 with no such handler, go to the
     * handler registered under the type's name. A packet that no handler takes goes nowhere.
     */
    public void dispatchPacket(ConnectionManager connectionManager, Packet packet) {
        try {
            MessageHandler messageHandler = null;
            if (packet.getType() == 261) {
                messageHandler = connectionManager.getHandler("PROTOCOL_MSG_NEWS_TIPS");
                if (messageHandler != null) {
                    boolean handled = messageHandler.handle(packet);
                    if (handled)
                        return;
                }
            }
            if (messageHandler == null) {
                //如果消息没有被注册，则派发到通用分析器
                messageHandler = connectionManager.getHandler(PacketType.parseTypeName(packet.getType()));
                if (messageHandler != this) {
                    if (messageHandler != null) {
                        boolean handled = messageHandler.handle(packet);
                        if (handled)
                            return;
                    }
                }
            }
        } catch (NullPointerException e) {
            throw e;

        }
    }

    /**
     * Handlers run while batchLock is held; the lock is reentrant, so a handler calling
     * ChatMessageHandler.handle on this thread still gets in, and its packet waits for the next
     * flush.
     */
    private void dispatchPackets(List<Packet> pendingPackets) {
        owner.batchLock.lock();
        try {
            for (Packet msg : pendingPackets) {
                dispatchPacket(owner.connectionManager, msg);
            }
        } finally {
            owner.batchLock.unlock();
        }
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (msg.what == ChatMessageHandler.MSG_FLUSH_NOW || msg.what == ChatMessageHandler.MSG_FLUSH_DELAYED) {

            // Only MSG_FLUSH_NOW can be postponed; a MSG_FLUSH_DELAYED always flushes, so a
            // deferral does not chain into another deferral.
            if (msg.what == ChatMessageHandler.MSG_FLUSH_NOW && shouldFlush()) {
                // flush has been scheduled for later
                return;
            }

            List<Message> msgs;
            List<Packet> pendingPackets;
            // Lists are copied and cleared under the lock, so anything arriving during the save
            // lands in the next flush rather than this one.
            owner.batchLock.lock();
            try {
                msgs = new ArrayList<Message>(owner.pendingMessages.size());
                msgs.addAll(owner.pendingMessages);
                owner.pendingMessages.clear();

                pendingPackets = new ArrayList<Packet>(owner.pendingPackets.size());
                pendingPackets.addAll(owner.pendingPackets);
                owner.pendingPackets.clear();
            } finally {
                owner.batchLock.unlock();
            }

            // If saving throws, dispatchPackets is not reached for this snapshot and the error is
            // only printed.
            try {
                saveMessages(msgs);
                dispatchPackets(pendingPackets);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
