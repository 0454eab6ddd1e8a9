package de.landavel.safes.kid.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.kid.analytics";

  public static final String BUILD_TYPE = "releaseS";

  public static final String WebEngageToken = "YOUR_WEBENGAGE_LICENSE_CODE";
}
