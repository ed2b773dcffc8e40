/*
 * Holds two fixed int constants: all is 0 and flag is 1.
 */
package com.solvator.componentfollowtraders;

public class BR {
    public static final int all = 0;

    public static final int flag = 1;
}
