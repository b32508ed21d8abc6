/*
 * Message-only library exception, a separate type from ConnectTimeoutException so catch blocks can
 * tell them apart.
 */
package com.talvetra.imjson.client.exception;

/**
 * IM创建连接超时时抛出的异常
 */
public class ConnTimeoutException extends IMJsonException{
	private static final long serialVersionUID = 1L;

	public ConnTimeoutException(String message) {
		super(message);
	}
}
