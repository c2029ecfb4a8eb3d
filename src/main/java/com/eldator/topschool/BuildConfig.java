package com.eldator.topschool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.eldator.topschool_drpatilems";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod_drpatilems";
  public static final int VERSION_CODE = 137;
  public static final String VERSION_NAME = "5.1.4";
}
