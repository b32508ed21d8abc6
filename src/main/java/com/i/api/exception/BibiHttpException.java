/*
 * Checked exception that carries only a message, handed to Exception unchanged.
 */
package com.i.api.exception;

public class BibiHttpException extends Exception{

    public BibiHttpException(String message) {
        super(message);
    }
}
