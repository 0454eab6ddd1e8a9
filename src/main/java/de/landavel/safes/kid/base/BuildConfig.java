package de.landavel.safes.kid.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.kid.base";

  public static final String BUILD_TYPE = "releaseS";

  public static final Boolean NonStoreApp = Boolean.parseBoolean("true");
}
