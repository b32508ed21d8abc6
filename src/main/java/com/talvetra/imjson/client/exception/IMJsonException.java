package com.talvetra.imjson.client.exception;

/**
 * A IMJsonException is the base class for all exceptions in this library.
 */
public class IMJsonException extends Exception{
	/**
	 * Extends Exception, so every subclass is checked and must be caught or declared.
	 */
	private static final long serialVersionUID = -7033821921389774449L;
	
	public IMJsonException() {
	}
	
	public IMJsonException(String msg) {
		super(msg);
	}
	
	public IMJsonException(String msg, Throwable t){
		super(msg, t);
	}
}
