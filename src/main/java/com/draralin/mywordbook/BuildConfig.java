package com.draralin.mywordbook;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draralin.mywordbook";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.103";
  public static final int VERSION_CODE = 5;
}
