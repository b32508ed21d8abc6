/*
 * Message-only IMJsonException subtype; catching IMJsonException also receives it, while a
 * specific catch singles it out.
 */
package com.talvetra.imjson.client.exception;

/**
 * IM等待connect消息超时时抛出的异常
 */
public class ConnectTimeoutException extends IMJsonException{
	private static final long serialVersionUID = 1L;

	public ConnectTimeoutException(String message) {
		super(message);
	}
}
