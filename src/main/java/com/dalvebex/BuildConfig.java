package com.dalvebex;

/**
 * Automatic build configuration class.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.dalvebex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dalvebex";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "3.1.0";
  public static final String PRODUCT_NAME = "DALVEBEX";
  public static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String DEFAULT_STATION_ALIAS = "INSLFM";
}
