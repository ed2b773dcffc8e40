package com.solvator.followme;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.solvator.fm_community";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1000141;

  public static final String VERSION_NAME = "5.7.3";

  public static final Boolean ENABLE_TRACKING = false;

  public static final Boolean ENABLE_TRACKING_DEFAULT = false;

}
