package com.solvator.componenttrade;

/**
 * Data binding ids of this module: only the whole-object id is used.
 */
public class BR {
  public static final int _all = 0;
}
