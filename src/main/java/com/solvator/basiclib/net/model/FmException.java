/*
 * Unchecked exception that carries an integer code alongside an optional message; the no-argument
 * constructor leaves the code at 0.
 */
package com.solvator.basiclib.net.model;

public class FmException extends RuntimeException {
    private int code;

    public FmException() {
    }

    public int getCode() {
        return code;
    }

    public FmException(int code) {
        this();
        this.code = code;
    }

    public FmException(int code,String message){
        super(message);
        this.code = code;
    }
}
