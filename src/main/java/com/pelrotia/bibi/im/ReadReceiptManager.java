/*
 * Sends read receipts for messages and applies read acknowledgements from the server. sendReceipts
 * runs a SendReceiptTask at once on the main pool, while addPending queues ids per remote id. A
 * Timer started in the constructor runs FlushTimerTask every 3000 ms, and FlushPendingTask then
 * sends and clears the queued batches. As a packet handler it sets stored message and conversation
 * states to 7 for MessageReadAck (type 11) or 5 for MessageRead (type 10), then posts a
 * RefreshEvent with the ids.
 */
package com.pelrotia.bibi.im;

import com.i.core.reference.ThreadPools;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.ProtocolStringList;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.pelrotia.bibi.base.event.RefreshEvent;
import com.pelrotia.bibi.database.DataStore;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import de.greenrobot.event.EventBus;

/**
 * 消息已读回执管理器
 */
public class ReadReceiptManager implements MessageHandler {

    /**
     * Created when the class loads, which also starts the flush timer; the Timer is not stored, so
     * nothing here can cancel it.
     */
    private static ReadReceiptManager instance = new ReadReceiptManager();
    private int intervalMs = 3000; // 3秒处理一次未发送的回执

    /**
     * Keyed by remote id and shared between addPending and FlushPendingTask, which runs on a pool
     * thread.
     */
    ConcurrentHashMap<String, PendingReadBatch> pendingBatches = new ConcurrentHashMap<>();

    private ReadReceiptManager() {
        FlushTimerTask flushTask = new FlushTimerTask(this);
        Timer timer = new Timer();
        // The first run comes after 3000 ms and later runs follow every 3000 ms.
        timer.schedule(flushTask, intervalMs, intervalMs);
    }

    public static ReadReceiptManager getInstance() {
        return instance;
    }

    /**
     * 立即在线程池中发送消息已读回执。
     */
    public void sendReceipts(final String remoteId, final int chatType, final List<String> messageIds) {
        if (messageIds == null || messageIds.size() == 0) {
            return;
        }
        ThreadPools.getMainPool().execute(new SendReceiptTask(this,messageIds, remoteId, chatType));
    }

    /**
     * 缓存待发送的已读回执，由定时任务批量发送。
     */
    public void addPending(String remoteId, int chatType, List<String> messageIds) {
        // There is one batch per remote id, and the chat type stored first is kept. Example:
        // addPending("a",0,[m1]) then addPending("a",1,[m2]) leaves one batch with chat type 0 and
        // ids [m1,m2].
        PendingReadBatch batch = pendingBatches.get(remoteId);
        if (batch == null) {
            batch = new PendingReadBatch(this);
            batch.setChatType(chatType);
            batch.setRemoteId(remoteId);
            batch.setMessageIds(messageIds);
            pendingBatches.put(remoteId, batch);
        } else {
            batch.getMessageIds().addAll(messageIds);
        }
    }

    /**
     * Only hands FlushPendingTask to the main pool, so the timer thread returns without sending
     * anything.
     */
    final void flushPending() {
        ThreadPools.getMainPool().execute(new FlushPendingTask(this));
    }

    @Override
    public boolean handle(Packet packet) {
        boolean handled = false;
        if (packet.getType() == 11) {
            BibiProtoApplication.MessageReadAck readAck = (BibiProtoApplication.MessageReadAck) MessageConvertUtil.getGenerateMsgByPacket(packet);
            // Group classification maps to chat type 1 and any other to 0; the same ids update
            // both the messages and the conversation last-message states.
            int chatType = readAck.getClassified() == BibiProtoApplication.MessageClassified.Group ? 1 : 0;
            DataStore.getInstance().updateMessageStatuses(chatType, 7, readAck.getReadMessageIdsList());
            DataStore.getInstance().updateConversationLastMessageStates(7,readAck.getReadMessageIdsList());
            
            ProtocolStringList messageids=readAck.getReadMessageIdsList();
            RefreshEvent readEvent=new RefreshEvent(1);
            readEvent.data=messageids;
            EventBus.getDefault().post(readEvent);
            handled = true;
        } else if (packet.getType() == 10) {
            BibiProtoApplication.MessageRead msgRead = (BibiProtoApplication.MessageRead) MessageConvertUtil.getGenerateMsgByPacket(packet);
            int chatType = msgRead.getClassified() == BibiProtoApplication.MessageClassified.Group ? 1 : 0;
            DataStore.getInstance().updateMessageStatuses(chatType, 5, msgRead.getReadMessageIdsList());
            DataStore.getInstance().updateConversationLastMessageStates(5,msgRead.getReadMessageIdsList());

            ProtocolStringList messageids=msgRead.getReadMessageIdsList();
            RefreshEvent readEvent=new RefreshEvent(1);
            readEvent.data=messageids;
            EventBus.getDefault().post(readEvent);
            DebugLog.debug("messageRead"+JsonUtils.getInstance().toJsonString(messageids));
            handled = true;
        }
        // Only types 11 and 10 return true; every other packet returns false.
        return handled;
    }

    @Override
    public boolean handleAll(List<GeneratedMessage> list) {
        return false;
    }

    @Override
    public void handleWith(Object o, MessageHandler messageHandler) {

    }
}
