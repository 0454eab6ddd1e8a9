package de.landavel.safes.kid.permission;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.kid.permission";
  public static final String BUILD_TYPE = "releaseS";
}
