/*
 * Pairs each connection and call status with an int code and a display text, read through getCode
 * and getText. The 200 and 4xx codes cover a successful connection and the reasons the current
 * session is closed or redirected.
 */
package com.talvetra.bibi.remoting.protocol;

public enum ConnStatus {
   
    CONN_SUCC(200,"连接成功"),
    CONN_CLOSE(400,"关闭当前会话"),
    CONN_CLOSE_PROTOCOL(401,"通讯协议异常，关闭当前会话"),
    CONN_CLOSE_IDLE(402,"链路空闲，关闭当前会话"),
    CONN_CLOSE_AUTH_FAIL(403,"用户授权失败,关闭当前会话"),
    CONN_CLOSE_CONFLICT(404,"会话冲突，关闭当前会话"),
    CONN_CLOSE_UNKNOWN_DEVICE(405,"未知设备类型，关闭当前会话"),
    CONN_CLOSE_UNKNOWN_EXCEPTION(406,"未知异常，关闭当前会话"),
    CONN_CLOSE_KICK_CLIENT(407,"用户被踢下线,关闭当前会话"),
    CONN_CLOSE_NO_PRIVILEGE(408,"未经授权的访问，关闭当前会话"),
    CONN_CLOSE_SESSION_INVALID(409,"session无效，关闭当前会话"),
    RECONN_AP(410,"用户连接需要重定向"),
    /**
     * The two five-digit codes are outside the 200/4xx range and report the other party's state
     * for a video call.
     */
    MEETING_OFFLINE(10404,"视频对方不在线"),
    MEETING_BUSY(10502,"对方忙")
	    ;
    private int code;
    private String text;

    private ConnStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
