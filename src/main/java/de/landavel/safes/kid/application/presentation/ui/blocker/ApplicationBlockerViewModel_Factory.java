/*
 * Supplies ApplicationBlockerViewModel to Dagger. The view model takes no dependencies, so one
 * shared factory object, returned by every create() call, builds a new view model on each get()
 * call.
 */
package de.landavel.safes.kid.application.presentation.ui.blocker;

import dagger.internal.Factory;

public final class ApplicationBlockerViewModel_Factory implements Factory<ApplicationBlockerViewModel> {
  @Override
  public ApplicationBlockerViewModel get() {
    return newInstance();
  }

  public static ApplicationBlockerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationBlockerViewModel newInstance() {
    return new ApplicationBlockerViewModel();
  }

  private static final class InstanceHolder {
    private static final ApplicationBlockerViewModel_Factory INSTANCE = new ApplicationBlockerViewModel_Factory();
  }
}
