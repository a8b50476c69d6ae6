package jp.co.calsazo.tver.basis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "jp.co.calsazo.tver.basis";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionPhoneWithoutLog";
  public static final String FLAVOR_log = "withoutLog";
  public static final String FLAVOR_env = "production";
  public static final String FLAVOR_device = "phone";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from default config.
  public static final String LIBRARY_PACKAGE_NAME = "jp.co.calsazo.tver.basis";
}
