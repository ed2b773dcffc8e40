/*
 * Event with one public boolean, hasFirer, assigned in the constructor.
 */
package com.solvator.basiclib.event;

public class HasFirerMessageEvent {
    public boolean hasFirer;

    public HasFirerMessageEvent(boolean hasFirer) {
        this.hasFirer = hasFirer;
    }
}
