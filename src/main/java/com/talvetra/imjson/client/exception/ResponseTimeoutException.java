/*
 * Message-only IMJsonException subtype, catchable on its own or through the base type.
 */
package com.talvetra.imjson.client.exception;

public class ResponseTimeoutException extends IMJsonException{
	private static final long serialVersionUID = 1L;

	public ResponseTimeoutException(String msg) {
		super(msg);
	}

}
