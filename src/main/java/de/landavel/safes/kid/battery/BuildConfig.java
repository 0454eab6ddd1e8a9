package de.landavel.safes.kid.battery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.kid.battery";

  public static final String BUILD_TYPE = "releaseS";
}
