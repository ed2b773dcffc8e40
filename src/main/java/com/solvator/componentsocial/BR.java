/*
 * Declares two int constants: first is 1, and all is set to 0 statically.
 */
package com.solvator.componentsocial;

public class BR {
    public static final int first = 1;
    public static final int all;

    static {
        all = 0;
    }
}
