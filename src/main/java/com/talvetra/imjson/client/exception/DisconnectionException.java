/*
 * Error-code exception that adds a free-text reason next to the code and message, holding whatever
 * the constructor received.
 */
package com.talvetra.imjson.client.exception;

/**
 * 断开连接异常
 */
public class DisconnectionException extends IMJErrorCodeException{
	private static final long serialVersionUID = 1L;
	private String reason = null;

	public DisconnectionException(int code, String msg, String reason) {
		super(code, msg);
		this.reason = reason;
	}
	
	public String getReason(){
		return reason;
	}
}
