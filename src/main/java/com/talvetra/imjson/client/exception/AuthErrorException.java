/*
 * Checked exception for authentication failures that keeps an int error code beside the message;
 * the code defaults to -1.
 */
package com.talvetra.imjson.client.exception;

/**
 * Authentication error carrying an error code.
 */
public class AuthErrorException extends IMJsonException{

	private static final long serialVersionUID = 8492456588019366614L;
	private int errorCode = -1;

	public AuthErrorException(int code,String msg) {
		super(msg);
		this.errorCode = code;
	}
	
	public int getErrorCode(){
		return errorCode;
	}
}
