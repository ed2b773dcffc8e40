/*
 * Holds two custom permission names as string constants under a nested permission class.
 */
package com.solvator.followme;

public final class Manifest {
  public static final class permission {
    public static final String mipushReceivePermission = "com.solvator.fm_community.permission.MIPUSH_RECEIVE";

    public static final String receiveMsgPermission = "com.solvator.fm_community.permission.RECEIVE_MSG";
  }
}
