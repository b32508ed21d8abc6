/*
 * Checked exception with a message and no extra fields of its own.
 */
package com.i.api.exception;

public class TokenException extends Exception{

    public TokenException(String message) {
        super(message);
    }
}
