/*
 * Checked exception that carries a numeric error code with its message; login uses -1 for an
 * unexpected reply type.
 */
package com.talvetra.imjson.client.auth;

public class AuthorException extends Exception {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public AuthorException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }


}
