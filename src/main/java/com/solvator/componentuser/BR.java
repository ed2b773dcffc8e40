package com.solvator.componentuser;

/**
 * Data binding ids of this module: 0 is the whole-object id, the others name the bound variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int filledData = 1;

  public static final int fragment = 2;

  public static final int officialListFragment = 3;
}
