/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the key-set entry for
 * ApplicationBlockerViewModel can be requested like any other binding. One shared instance serves
 * every create() call.
 */
package de.landavel.safes.kid.application.presentation.ui.blocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationBlockerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBlockerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // checkNotNullFromProvides rejects a null result. The primitive true is boxed before the
    // check, so the check always passes here.
    return Preconditions.checkNotNullFromProvides(ApplicationBlockerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplicationBlockerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBlockerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
