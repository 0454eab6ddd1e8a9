package de.landavel.safes.kid.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.kid.chat";
  public static final String BUILD_TYPE = "releaseS";
  public static final String PubnubPublishKey = "PUBNUB_PUBLISH_KEY_PLACEHOLDER";
  public static final String PubnubSubscribeKey = "PUBNUB_SUBSCRIBE_KEY_PLACEHOLDER";
}
