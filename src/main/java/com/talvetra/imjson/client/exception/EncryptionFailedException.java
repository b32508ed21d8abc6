/*
 * Message-less IMJsonException subtype; getMessage returns null because only the no-argument
 * constructor exists.
 */
package com.talvetra.imjson.client.exception;

/**
 * 数据加密失败时抛出异常
 */
public class EncryptionFailedException extends IMJsonException {
	private static final long serialVersionUID = 1419180202788503074L;

	public EncryptionFailedException() {
		super();
	}
}
