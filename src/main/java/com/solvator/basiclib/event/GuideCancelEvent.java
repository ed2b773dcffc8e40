/*
 * Event with one public flag, which stays false unless the one-argument constructor sets it.
 */
package com.solvator.basiclib.event;

public class GuideCancelEvent {

    public boolean isEndGuide = false;

    public GuideCancelEvent() {
    }
    public GuideCancelEvent(boolean isEndGuide) {
        this.isEndGuide=isEndGuide;
    }
}
