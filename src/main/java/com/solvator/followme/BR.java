package com.solvator.followme;

/**
 * Identifiers of the data binding variables.
 */
public class BR {
  /**
   * The identifier assigned to the all variable
   */
  public static final int all = 0;

  /**
   * Binding variable id; DataBinderMapperImpl maps it back to "clickEvent".
   */
  public static final int clickEvent = 1;
}
