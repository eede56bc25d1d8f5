package com.alvavia.unifihome;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alvavia.unifihome";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playStore";
  public static final int VERSION_CODE = 1220401;
  public static final String VERSION_NAME = "1.22.4";
  public static final String UPGRADE_CHANNEL = "stable";
}
