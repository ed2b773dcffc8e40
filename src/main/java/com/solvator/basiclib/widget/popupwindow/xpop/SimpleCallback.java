package com.solvator.basiclib.widget.popupwindow.xpop;

/** hooks of a popup's life; override the ones needed */
public class SimpleCallback {
    public void onCreated() {
    }

    public void beforeShow() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    /** true when the back press was handled and the popup stays */
    public boolean onBackPressed() {
        return false;
    }
}
