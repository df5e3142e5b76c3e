package com.almezo.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.almezo.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionNoy";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.0.7";
  public static final String BASE_URL = "https://api.example/";
  public static final String FLAVOR_client = "noy";
  public static final String FLAVOR_mode = "production";
}
