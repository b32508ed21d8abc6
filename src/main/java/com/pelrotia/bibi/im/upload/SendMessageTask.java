/*
 * Base packet handler that sends one chat message and records the outcome in DataStore, its
 * conversation and EventBus. send first runs prepareSend to mark the message sending, then lets
 * the subclass upload media and builds and sends the packet. It counts as a success only when the
 * reply is a type-7 MessageArrivalAck with code 11200. execute stores the message as sent.
 * complete resends the task through MessageSender until it is finished, disconnected or out of
 * retries, then stores the failure.
 */
package com.pelrotia.bibi.im.upload;

import com.i.api.model.User;
import com.media.core.utils.DebugLog;
import com.talvetra.bibi.client.Sender;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.event.MessageHolder;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.talvetra.packet.MessageSender;
import com.talvetra.packet.MessagePacket2;
import com.talvetra.packet.PacketHandler;
import com.talvetra.packet.SendMode;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ConnState;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.Date;

import de.greenrobot.event.EventBus;

public abstract class SendMessageTask extends PacketHandler {

    private static final int SUCCESS_CODE = 11200;
    private static final int NOT_FOUND_CODE = 11401;
    private static final int TIMEOUT_CODE = 11402;
    private static final int RETRY_CODE = 11403;
    protected static final int MAX_RETRY = 10;
    /**
     * Incremented by complete on each retry check and read by subclass upload limits; send sets it
     * to MAX_RETRY when the server rejects the message.
     */
    protected int retryCount;
    protected Message message = null;
    private long firstSendTime = 0;
    /**
     * Assigned by prepareSend and by complete; execute updates it only when it is not null.
     */
    Conversation conversation;
    /**
     * Once true, complete stops resending and marks the message failed.
     */
    boolean finished = false;

    public SendMessageTask(SendMode mode, Message message) {
        super(mode);
        this.message = message;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public boolean send(Sender sender) {
        boolean success = false;
        try {
            DebugLog.debug("begin to send");
            prepareSend();
            // When the connection state is unset nothing is sent and false is returned, although
            // prepareSend has already marked the message sending.
            if (ConnState.connState != ConnState.STATE_UNSET && ConnState.connState != ConnState.STATE_UNSET) {
                // An exception from the subclass media step skips packet building and is logged,
                // so send returns false.
                prepareMedia(message, null);
                MessagePacket2 packet = buildPacket(sender);
                // A null packet marks the task finished, so a later complete fails it without
                // resending.
                if (packet == null) {
                    finished = true;
                } else {
                    DebugLog.debug("begin send");
                    if (!packet.hasResult()) {
                        DebugLog.warn("packet not found 'body' field. --> " + packet.toDebugString());
                    }
                    if (firstSendTime == 0) {
                        firstSendTime = System.currentTimeMillis();
                    }
                    Packet p = packet.send();
                    // Any reply type other than 7 is logged and counts as a failure that complete
                    // may retry.
                    if (p.getType() == 7) {

                        BibiProtoApplication.MessageArrivalAck arrivalAck = (BibiProtoApplication.MessageArrivalAck) MessageConvertUtil.getGenerateMsgByPacket(p);

                        if (arrivalAck.getCode() == SUCCESS_CODE) {

                            message.setTime(new Date(arrivalAck.getHeader().getCreatetime()));
                            success = true;
                            // A failing applyResponse is logged, and the send still counts as a
                            // success.
                            try {
                                applyResponse(message, packet);
                            } catch (Exception e) {
                                DebugLog.logException(e);
                            }
                        } else {
                            // Setting retryCount to MAX_RETRY makes the check retryCount++ <
                            // MAX_RETRY false, so the next complete marks the message failed.
                            message.setTime(new Date(arrivalAck.getHeader().getCreatetime()));
                            // 服务器未确认成功，不再自动重试
                            retryCount = MAX_RETRY;
                        }

                    } else {
                        DebugLog.info("send fail");
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return success;
    }

    private MessagePacket2 buildPacket(Sender sender) {
        return MessageConvertUtil.getPacketByMessage(sender, message);
    }

    protected abstract void prepareMedia(Message message, RequestPacket packet) throws Exception;

    protected abstract void applyResponse(Message message, RequestPacket packet);

    @Override
    public void execute() {
        // 发送成功
        message.setStatus(Message.STATUS_S_SENT);
        DebugLog.info("message send success");
        DataStore.getInstance().replaceMessage(message);

        if (conversation != null) {
            Message lastMessage = DataStore.getInstance().loadLatestMessage(conversation.getRemoteId(), message.getChatType());
            // The conversation changes only when the newest stored message for the peer is not
            // newer by local time. Example: stored latest 1000 and this message 1200 makes this
            // the last message; a stored 1500, or no stored message, leaves the conversation
            // unchanged.
            if (lastMessage != null && lastMessage.getLocalTime().getTime() <= message.getLocalTime().getTime()) {
                conversation.setLastMessage(message);
                DataStore.getInstance().saveConversation(conversation);
                EventBus.getDefault().post(conversation);
            }
        }

        EventBus.getDefault().post(new MessageHolder(message));
    }

    public void abort() {
        finished = true;
        complete();
    }

    @Override
    public void complete() {
        DebugLog.info("message send fail");
        // retryCount is compared before the increment, so with MAX_RETRY 10 a message gets at most
        // 10 resends after the first attempt.
        if (!finished && MessageSender.getInstance().isConnected() && retryCount++ < MAX_RETRY) {
            MessageSender.getInstance().send(this);
        } else {
            // 发送失败
            message.setStatus(Message.STATUS_S_FAIL);
            DataStore.getInstance().replaceMessage(message);

            // The lookup key is remoteId:chatType; for example, peer 42 in chat type 0 gives
            // "42:0".
            conversation = DataStore.getInstance().loadConversation(message.getRemoteId() + ":" + message.getChatType());
            if (conversation != null) {
                Message lastMessage = DataStore.getInstance().loadLatestMessage(conversation.getRemoteId(), message.getChatType());
                // Both branches set conversation state 4, but only this branch also makes the
                // message the conversation's last message in memory before posting.
                if (lastMessage != null && lastMessage.getLocalTime().getTime() <= message.getLocalTime().getTime()) {
                    conversation.setLastMessage(message);
                    DataStore.getInstance().updateConversationState(conversation.getId(), 4);
                    DebugLog.debug("update conversation state fail" + conversation.getId() + "--4");
                    EventBus.getDefault().post(conversation);
                } else {
                    DataStore.getInstance().updateConversationState(conversation.getId(), 4);
                    EventBus.getDefault().post(conversation);
                }
            } else {
                // With no stored conversation, a new one is built from the message with
                // last-message state 4 and saved.
                conversation = new Conversation();
                conversation.setId(message.getConversationId());
                conversation.setChatType(message.getChatType());
                conversation.setRelationShip(message.getRelationShip());
                conversation.setLastMessage(message);
                conversation.setRemoteId(message.getRemoteId());
                conversation.setLastMessageState(4);
                DataStore.getInstance().saveConversation(conversation);
                EventBus.getDefault().post(conversation);
            }

            EventBus.getDefault().post(new MessageHolder(message));
        }
    }

    @Override
    protected void cancel() {
        // When cancelled is already set nothing happens; otherwise the base cancel runs and then
        // prepareSend marks the message sending again.
        if (!cancelled) {
            super.cancel();
            prepareSend();
        }
    }

    /**
     * Marks the message sending and takes its relationship from the cached user in single chats,
     * or "none" otherwise. It then saves the conversation with this message as the last one,
     * creating it with last-message state 2 when none is stored. Exceptions in that part are only
     * printed; the status update and MessageHolder event after the try still run.
     */
    protected void prepareSend() {
        try {
            // 发送中
            message.setStatus(Message.STATUS_S_SENDING);
            if(message.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE){
                User user = UserCache.getInstance().getUser(message.getRemoteId());
                message.setRelationShip(user.getRelationShip());
            }else {
                message.setRelationShip("none");
            }

            conversation = DataStore.getInstance().loadConversation(message.getRemoteId() + ":" + message.getChatType());
            if (conversation != null) {
                conversation.setLastMessage(message);
            } else {
                conversation = new Conversation();
                conversation.setId(message.getConversationId());
                conversation.setChatType(message.getChatType());
                conversation.setRelationShip(message.getRelationShip());
                conversation.setLastMessage(message);
                conversation.setRemoteId(message.getRemoteId());
                conversation.setLastMessageState(2);
            }
            DataStore.getInstance().saveConversation(conversation);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DataStore.getInstance().updateMessageStatus(message);
        EventBus.getDefault().post(new MessageHolder(message));
    }

    public Message getMessage() {
        return message;
    }

}
