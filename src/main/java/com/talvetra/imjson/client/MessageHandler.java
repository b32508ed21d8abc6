/*
 * Consumes packets routed by MessageDispatcher; handle returning true stops any further lookup for
 * that packet.
 */
package com.talvetra.imjson.client;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.imjson.client.packet.Packet;

import java.util.List;

public interface MessageHandler {
    boolean handle(Packet packet);
    
    boolean handleAll(List<GeneratedMessage> list) throws InterruptedException;
    
    void handleWith(Object obj, MessageHandler messageHandler);
}
