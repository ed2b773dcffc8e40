/*
 * Event whose only field, message, starts null and is assigned by the sender after construction.
 */
package com.solvator.basiclib.event;

public class UnauthorizeEvent {

    public String message;

}
