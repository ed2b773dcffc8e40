/*
 * Holds two integer binding identifier constants, zero and one.
 */
package com.solvator.componentchat;

public class BR {
  public static final int defaultBindingId = 0;

  public static final int firstBindingId = 1;
}
