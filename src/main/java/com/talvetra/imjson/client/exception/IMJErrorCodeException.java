/*
 * Base for library exceptions pairing a message with an int error code fixed at construction; the
 * constructor always overwrites the -1 field default.
 */
package com.talvetra.imjson.client.exception;

/**
 * An IMJsonException that carries an error code.
 */
public class IMJErrorCodeException extends IMJsonException{

	private static final long serialVersionUID = 1L;
	private int errorCode = -1;

	public IMJErrorCodeException(int code,String msg) {
		super(msg);
		this.errorCode = code;
	}
	
	public int getErrorCode(){
		return errorCode;
	}
}
