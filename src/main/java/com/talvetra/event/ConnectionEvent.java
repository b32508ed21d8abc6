/*
 * A StringPair used as a connection status event. Its constants are the strings for network
 * disconnected, socket disconnected, authentication failed, user kicked, network connected,
 * connection established and trying to connect. The constructor only hands key and value to
 * StringPair.
 */
package com.talvetra.event;

public class ConnectionEvent extends StringPair {
    /**
     * 网络连接已断开
     */
    public static final String NET_DISCONNECTED = "net_disconnected";
    /**
     * Socket连接已断开
     */
    public static final String SOCKET_DISCONNECTED = "socket_disconn";
    /**
     * 验证失败
     */
    public static final String AUTH_FAILED = "authfailed";
    /**
     * 连接被踢掉
     */
    public static final String KICK_USER = "kickuser";

    /**
     * 网络已连接
     */
    public static final String SEND_NET_CONNECTED = "SEND_NET_CONNECTED";
    /**
     * 连接已建立
     */
    public static final String SEND_CONNECTION_CONNECTED = "SEND_CONNECTION_CONNECTED";
    /**
     * 正在尝试连接
     */
    public static final String SEND_TRY_CONNECTING = "SEND_TRY_CONNECTING";

	public ConnectionEvent(String key, String value) {
		super(key, value);
	}

}
