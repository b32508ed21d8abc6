/*
 * Routes each packet to a handler chosen by the type name from PacketType.parseTypeName, among
 * handlers registered through handleWith. Batches of protobuf messages are not taken here.
 */
package com.pelrotia.bibi.im;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.connection.ConnectionManager;
import com.talvetra.bibi.remoting.protocol.PacketType;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PacketDispatcher implements MessageHandler {

	private Map<String, MessageHandler> handlers = new HashMap<String, MessageHandler>();
	private ConnectionManager connectionManager = null;

	public PacketDispatcher(ConnectionManager connectionManager) {
		super();
		this.connectionManager = connectionManager;
	}

	@Override
	public void handleWith(Object target, MessageHandler handler) {
		// Handlers are keyed by target.toString(); registering the same name again replaces the
		// earlier handler.
		handlers.put(target.toString(), handler);
	}

	@Override
	public boolean handle(Packet msg) {
		MessageHandler handler = handlers.get(PacketType.parseTypeName(msg.getType()));
		boolean handled = false;
		// The packet counts as handled whenever a handler exists, whatever that handler returns.
		if (handler != null) {
			handler.handle(msg);
			handled = true;
		}
		return handled;
	}

    @Override
    public boolean handleAll(List<GeneratedMessage> messages) {
        return false;
    }

}
