/*
 * Dagger factory for ApplicationAccessBlockerViewModel, which takes no dependencies. create()
 * always returns one shared factory, while get() and newInstance() build a new view model on each
 * call.
 */
package de.landavel.safes.kid.application.presentation.ui.access_blocker;

import dagger.internal.Factory;

public final class ApplicationAccessBlockerViewModel_Factory implements Factory<ApplicationAccessBlockerViewModel> {
  @Override
  public ApplicationAccessBlockerViewModel get() {
    return newInstance();
  }

  public static ApplicationAccessBlockerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationAccessBlockerViewModel newInstance() {
    return new ApplicationAccessBlockerViewModel();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time this class is accessed, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ApplicationAccessBlockerViewModel_Factory INSTANCE = new ApplicationAccessBlockerViewModel_Factory();
  }
}
