/*
 * Process-wide signaling status kept in static fields; ReconnectManager writes connState,
 * connected, statusText and the relogin figures, and describeState turns connState into a label.
 */
package com.pelrotia.bibi.im;

/**
 * 信令连接状态
 */
public class ConnState {
    public static final int STATE_UNSET = -1; // 未连接
    /**
     * STATE_NONE is what handleStateEvent sets when the socket check passes.
     */
    public static final int STATE_NONE = 0; // 连接成功
    public static final int STATE_DISCONNECTED = 1; // 连接断开
    public static final int STATE_CONNECTING = 2; // 连接中

    public static boolean connected = false; // 是否连接
    public static int connState = STATE_UNSET; // 连接状态
    public static String statusText = "";

    public static boolean sendingEnabled = false;

    public static String lastStatusText = "";

    public static boolean paused = false;

    public static int connectAttempts;
    public static int reloginCount;
    public static long reloginElapsedSec;

    public static long sendCount = 0L;
    public static long receiveCount = 0L;
    public static long ackCount = 0L;
    public static long timeoutCount = 0L;
    public static long errorCount = 0L;
    public static long dropCount = 0L;


    public static boolean isDisconnected() {
        return connState == STATE_DISCONNECTED;
    }

    public static String describeState() {
        // STATE_NONE and any unknown value both yield an empty string, so only the problem states
        // show text.
        return connState == STATE_UNSET ? "未连接"
                : connState == STATE_DISCONNECTED ? "连接断开"
                : connState == STATE_CONNECTING ? "连接中.."
                : connState == STATE_NONE ? "" : "";
    }
}
