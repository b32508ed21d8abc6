/*
 * Reports that a set of messages has been read. canHandle builds a MessageRead protobuf with the
 * ids and three unread counters, sends it as packet type 10, and treats a reply of type 11 as
 * success, passing that reply to ReadReceiptManager. Any exception while building or sending,
 * including a missing reply, is logged and gives false. execute and complete do nothing.
 */
package com.pelrotia.bibi.im;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.client.ImClient;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.packet.PacketHandler;
import com.talvetra.packet.SendMode;

import java.util.List;
import java.util.UUID;

/**
 * 消息发送的指令封装
 *
 */
public class MessageReadRequest extends PacketHandler {
    protected int messageType;
    /**
     * Time of the first send attempt in milliseconds; zero means no attempt yet.
     */
    private long firstSendTime = 0;
    boolean sendFailed = false;
    private List<String> messageIds;
    private int groupUnreadCount;
    private int unreadCount;
    private int newsUnreadCount;
    private String fromUid;
    private String remoteUid;
    private int classified;

    public MessageReadRequest(SendMode mode, List<String> messageIds, String remoteUid,
                              String fromUid, int classified, int groupUnreadCount, int unreadCount, int newsUnreadCount) {
        super(mode);
        this.messageIds = messageIds;
        this.remoteUid = remoteUid;
        this.fromUid = fromUid;
        this.classified = classified;
        this.groupUnreadCount = groupUnreadCount;
        this.unreadCount = unreadCount;
        this.newsUnreadCount = newsUnreadCount;
    }


    @Override
    public boolean canHandle(ImClient client) {
        boolean ret = false;
        try {
            DebugLog.debug("send read msg");
            // A fresh random read id is made on every call, so repeated canHandle calls send
            // different read ids.
            BibiProtoApplication.MessageRead.Builder msgBuilder = BibiProtoApplication.MessageRead.newBuilder().setReadId(UUID.randomUUID().toString()).
                    setRemoteUid(remoteUid).setFromUid(fromUid).setClassified(BibiProtoApplication.MessageClassified.valueOf(classified))
                    .setGroupUnreadCount(groupUnreadCount).setNewsUnreadCount(newsUnreadCount).setUnreadCount(unreadCount);
            msgBuilder.addAllReadMessageIds(messageIds);

            RequestPacket request = new RequestPacket(client, (short) 10, msgBuilder.build());
            if (request == null) {
                sendFailed = true;
            } else {
                // A missing result is only logged as a warning; the packet is still sent.
                if (!request.hasResult()) {
                    DebugLog.warn("packet not found 'body' field. --> " + request.toDebugString());
                }

                // Set only once, so later calls keep the time of the first attempt.
                if (firstSendTime == 0) {
                    firstSendTime = System.currentTimeMillis();
                }

                Packet packet = request.send();
                //XXX:消息发送成功
                if (packet.getType() == 11) {
                    ReadReceiptManager.getInstance().handle(packet);
                    ret = true;
                }
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return ret;
    }

    @Override
    public void complete() {

    }

    @Override
    public void execute() {
    }


}
