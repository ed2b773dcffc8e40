package com.solvator.componentchat.ui.helper;

/**
 * Contact settings of the UI kit.
 */
public class ContactHelper {

    /**
     * Nothing to set: the UI kit reads friends' aliases and profiles from the IM itself.
     */
    public static void init() {
    }
}
