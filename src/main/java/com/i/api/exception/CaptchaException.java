/*
 * Checked exception holding just a message; callers must catch or declare it.
 */
package com.i.api.exception;

public class CaptchaException extends Exception {
    public CaptchaException(String message) {
        super(message);
    }
}
