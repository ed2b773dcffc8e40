package com.solvator.basiclib.utils;

import com.solvator.basiclib.manager.UserManager;

/**
 * The lot step of the signed-in account's broker, for the minimum lots a follow setting may use.
 */
public class BrokerHandUtil {

    /**
     * Whether follow lots go down to 0.01 (the MT4 minimum lot) rather than 0.1: true for a
     * signed-in account.
     */
    public static boolean is001Hand() {
        return UserManager.isLoggedIn();
    }
}
