package com.solvator.basiclib.exception;

/**
 * Passed to a subscriber's onFailure when a request is made with no network; the message is
 * the text shown to the user.
 */
public class NoNetWorkException extends Exception {

    public NoNetWorkException(String message) {
        super(message);
    }
}
