/*
 * Event with two public flags; the constructor stores its isPop argument in isPopshow.
 */
package com.solvator.basiclib.event;

public class LiveKeybroad {
    public boolean show;//是否显示
    public boolean isPopshow = false;
    public LiveKeybroad(boolean show, boolean isPop){
        this.show=show ;
        isPopshow=isPop;
    }
}
