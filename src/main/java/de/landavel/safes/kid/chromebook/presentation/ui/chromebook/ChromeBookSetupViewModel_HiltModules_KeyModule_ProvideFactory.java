/*
 * Supplies the boolean key-set entry for ChromeBookSetupViewModel by calling KeyModule.provide,
 * which always returns true. create() hands back one shared instance held in a nested holder
 * class, since the factory keeps no state.
 */
package de.landavel.safes.kid.chromebook.presentation.ui.chromebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChromeBookSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChromeBookSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ChromeBookSetupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes the holder class only on first access to INSTANCE, which gives lazy,
   * thread-safe creation without locking.
   */
  private static final class InstanceHolder {
    private static final ChromeBookSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChromeBookSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
