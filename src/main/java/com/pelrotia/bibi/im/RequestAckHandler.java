/*
 * Routes acknowledgement packets to the handler waiting in ConnectionManager for the matching
 * request id. The id is read from an OnlineReqAck or a BroadcastReqAck, except that
 * group-classified online acks are posted on the EventBus instead. When nothing waits for the id,
 * its handler and request entries are removed.
 */
package com.pelrotia.bibi.im;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.connection.ConnectionManager;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.media.core.utils.DebugLog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RequestAckHandler implements MessageHandler {
    private ConnectionManager connectionManager = null;

    public RequestAckHandler(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void handleWith(Object target, MessageHandler handler) {

    }

    @Override
    public boolean handle(Packet packet) {
        String requestId = "";
        // For other packet types no id is read before the lookup below.
        if (packet.getType() == 771) {
            BibiProtoApplication.OnlineReqAck onlineReqAck = (BibiProtoApplication.OnlineReqAck) MessageConvertUtil.getGenerateMsgByPacket(packet);
            requestId = onlineReqAck.getRequestId();
            // Group-classified online acks go to EventBus subscribers and skip the request-handler
            // lookup entirely.
            if (onlineReqAck.getClassified() == BibiProtoApplication.MessageClassified.Group) {
                EventBus.getDefault().post(onlineReqAck);
                return true;
            }

        } else if (packet.getType() == 773) {
            BibiProtoApplication.BroadcastReqAck broadcastReqAck = (BibiProtoApplication.BroadcastReqAck) MessageConvertUtil.getGenerateMsgByPacket(packet);
            requestId = broadcastReqAck.getRequestId();
        }
        DebugLog.debug("zk requestId get:" + requestId + "ackId:" + packet.getId());
        MessageHandler meesageHandler = connectionManager.getRequestHandler(requestId);
        DebugLog.debugWithObject("idHander", connectionManager.requestHandlers.keySet());
        if (meesageHandler != null) {
            DebugLog.debug("zk requestId meesageHandler" + meesageHandler.getClass().getName());
        } else {
            // With no waiting handler, any leftover registration and request for this id are
            // removed.
            connectionManager.removeRequestHandler(requestId);
            connectionManager.removeRequest(requestId);
            DebugLog.debug("zk requestId meesageHandler null id :" + requestId);
        }
        if (meesageHandler != null) {
            meesageHandler.handle(packet);
        }
        // Every packet reports as handled, whether or not a waiting handler was found.
        return true;
    }

    @Override
    public boolean handleAll(List<GeneratedMessage> messages)  {
        return false;
    }

}
