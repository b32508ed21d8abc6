/*
 * Message-less IMJsonException subtype; its no-argument constructor leaves the detail message
 * null.
 */
package com.talvetra.imjson.client.exception;

public class DecryptionFailedException extends IMJsonException {
	private static final long serialVersionUID = 1419180202788503074L;

	public DecryptionFailedException() {
		super();
	}
}
