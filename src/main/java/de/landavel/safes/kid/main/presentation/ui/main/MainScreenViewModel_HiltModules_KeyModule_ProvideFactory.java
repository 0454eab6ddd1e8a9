/*
 * Supplies the Boolean key-set entry from KeyModule.provide() through a single, stateless factory
 * object.
 */
package de.landavel.safes.kid.main.presentation.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance; the holder class is loaded only on the first create().
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true from KeyModule is boxed and checked against null before it is returned.
    return Preconditions.checkNotNullFromProvides(MainScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
