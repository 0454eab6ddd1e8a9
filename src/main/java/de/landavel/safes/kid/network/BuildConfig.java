package de.landavel.safes.kid.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.kid.network";
  public static final String BUILD_TYPE = "releaseS";
  public static final String BASE_URL = "https://api.example/api/v2/children/";
  public static final String BASE_SOCKET_URL = "wss://api.example";
}
