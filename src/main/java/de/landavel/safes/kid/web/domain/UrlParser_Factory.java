/*
 * Hands Dagger a new UrlParser on each get call, through one shared factory instance that takes no
 * dependencies.
 */
package de.landavel.safes.kid.web.domain;

import dagger.internal.Factory;

public final class UrlParser_Factory implements Factory<UrlParser> {
  @Override
  public UrlParser get() {
    return newInstance();
  }

  public static UrlParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlParser newInstance() {
    return new UrlParser();
  }

  /**
   * Loaded only when create first runs, so the shared instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final UrlParser_Factory INSTANCE = new UrlParser_Factory();
  }
}
