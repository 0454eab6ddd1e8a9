package de.landavel.safes.kid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.landavel.safes.kid.s";
  public static final String BUILD_TYPE = "releaseS";
  public static final String VERSION_NAME = "2.10.3";
  public static final int VERSION_CODE = 2103901;
}
