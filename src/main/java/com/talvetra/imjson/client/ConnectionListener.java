/*
 * Receives connection events; TcpConnection calls onDisconnected after closing the socket, then
 * onError for an error-driven teardown.
 */
package com.talvetra.imjson.client;

import com.talvetra.bibi.remoting.protocol.BibiProtocol;

public interface ConnectionListener {
	
	void onConnStatus(int status, String message, BibiProtocol.ConnStatusPacket packet);
	
	void onDisconnected();
	
	void onError(String string, Throwable th);
	
	void onStatusChanged(BibiProtocol.ConnStatusPacket statusPacket);
}
