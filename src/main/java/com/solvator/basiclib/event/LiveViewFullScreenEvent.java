/*
 * Event with one public flag, isLandscape, set by the constructor.
 */
package com.solvator.basiclib.event;

public class LiveViewFullScreenEvent {
    public boolean isLandscape ;
    public LiveViewFullScreenEvent(boolean isLandscape){
        this.isLandscape = isLandscape;
    }
}
