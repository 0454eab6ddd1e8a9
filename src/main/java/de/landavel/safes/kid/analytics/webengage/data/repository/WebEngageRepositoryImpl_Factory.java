/*
 * Supplies WebEngageRepositoryImpl objects to Dagger without any dependencies: create always
 * returns one shared factory, while each get call builds a new repository.
 */
package de.landavel.safes.kid.analytics.webengage.data.repository;

import dagger.internal.Factory;

public final class WebEngageRepositoryImpl_Factory implements Factory<WebEngageRepositoryImpl> {
  @Override
  public WebEngageRepositoryImpl get() {
    return newInstance();
  }

  public static WebEngageRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebEngageRepositoryImpl newInstance() {
    return new WebEngageRepositoryImpl();
  }

  /**
   * This holder creates the shared factory once, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final WebEngageRepositoryImpl_Factory INSTANCE = new WebEngageRepositoryImpl_Factory();
  }
}
