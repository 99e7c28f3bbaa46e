package com.calredex.tallyapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calredex.tallyapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.1.5";
}
