/*
 * Checked exception whose only state is the message given to Exception.
 */
package com.i.api.exception;

public class NoTokenException  extends Exception{

    public NoTokenException(String message) {
        super(message);
    }
}
