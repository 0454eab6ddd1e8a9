package de.landavel.safes.kid.ex_device_admin;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.kid.ex_device_admin";

  public static final String BUILD_TYPE = "releaseS";
}
