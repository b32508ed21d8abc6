/*
 * Routes each incoming packet of a connection and stops at the first consumer that reports it
 * handled. The connection's Synchronizer is offered the packet first. Only when there is no
 * Synchronizer, or it declines, does the packet go through the connection's registered
 * MessageHandlers. The only state kept here is the lazily created single instance, so the
 * synchronizer and every handler are looked up on the connection for each packet.
 */
package com.talvetra.imjson.client;

import com.talvetra.bibi.connection.AbstractConnection;
import com.media.core.utils.DebugLog;
import com.talvetra.bibi.remoting.protocol.PacketType;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.imjson.client.sync.Synchronizer;

/**
 * Tcp消息派发器, 将消息派发给MessageHandler处理.
 * 
 */
public class MessageDispatcher {
	
	private static MessageDispatcher instance = null;
	
	private MessageDispatcher() {}
	
	public static MessageDispatcher getInstance() {
		if (instance == null) {
			instance = new MessageDispatcher();
		}
		return instance;
	}
	
	/**
	 * 消息分发处理, 先交给同步器, 未处理时再交给MessageHandler
	 * @param packet
	 */
	public void dispatch(AbstractConnection conn, Packet packet) {
        Synchronizer sync = conn.getSynchronizer();
        if (sync == null || !sync.handlePacket(packet)) {
            handlePacket(conn, packet);
        }
	}
	
	/**
	 * 根据包类型获取MessageHandler, 将数据包消息处理责任链派发
	 * @param packet
	 */
	public static void handlePacket(AbstractConnection conn, Packet packet) {
        try {
            MessageHandler messageHandler = null;
            // A packet with a positive id first goes to the handler registered under the id's
            // decimal string, so id 42 looks up "42".
            if (packet.getId() > 0) {
                messageHandler = conn.getMessageHandlerById("" + packet.getId());
                if (messageHandler != null && messageHandler.handle(packet)) {
                    return;
                }
            }
            // The type-name handler is tried only when no id handler exists; an id handler that
            // returns false skips this step.
            if (messageHandler == null) {
                DebugLog.debug(PacketType.parseTypeName(packet.getType()));
                MessageHandler messageHandler2 = conn.getMessageHandler(PacketType.parseTypeName(packet.getType()));
                if (messageHandler2 != null && messageHandler2.handle(packet)) {
                    return;
                }
            }
            // Packets of type 261 get one more try, with the handler registered as
            // PROTOCOL_MSG_NEWS_TIPS.
            if (packet.getType() == 261) {
                messageHandler = conn.getMessageHandler("PROTOCOL_MSG_NEWS_TIPS");
                if (messageHandler != null && messageHandler.handle(packet)) {
                    return;
                }
            }
            // The "*" handler is the last fallback; its result is ignored, and a missing one is
            // only logged.
            MessageHandler defaultHandler = conn.getMessageHandler("*");
            if (defaultHandler == null || !defaultHandler.handle(packet)) {
                if (defaultHandler == null) {
                    DebugLog.warn("messageHandler not found by ''");
                    return;
                }
                return;
            }
            return;
        } catch (NullPointerException e) {
            throw e;
        }
    }
}
