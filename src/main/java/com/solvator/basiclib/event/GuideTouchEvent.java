/*
 * Event holding one boolean that the constructor sets and a setter may change later; it stores
 * nothing else.
 */
package com.solvator.basiclib.event;

public class GuideTouchEvent {


    private boolean isCanTouch;


    public GuideTouchEvent(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    public boolean isCanTouch() {
        return isCanTouch;
    }

    public void setCanTouch(boolean canTouch) {
        isCanTouch = canTouch;
    }
}
