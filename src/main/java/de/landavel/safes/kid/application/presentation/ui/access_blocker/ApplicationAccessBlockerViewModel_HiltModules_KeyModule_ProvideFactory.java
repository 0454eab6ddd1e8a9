/*
 * Dagger factory that exposes KeyModule.provide() as a Provider of Boolean. create() always
 * returns one shared instance, and get() returns the boxed result of provide().
 */
package de.landavel.safes.kid.application.presentation.ui.access_blocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationAccessBlockerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationAccessBlockerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true is autoboxed to a non-null Boolean for checkNotNullFromProvides, so the
    // null check always passes, and the result is unboxed back to boolean.
    return Preconditions.checkNotNullFromProvides(ApplicationAccessBlockerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplicationAccessBlockerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationAccessBlockerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
