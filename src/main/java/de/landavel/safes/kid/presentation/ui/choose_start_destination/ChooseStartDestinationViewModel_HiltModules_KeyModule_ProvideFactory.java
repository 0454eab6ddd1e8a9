/*
 * Exposes KeyModule.provide() as a Factory<Boolean> for the ViewModel key-set entry. Both get and
 * the static provide return the module's value after a non-null check. create hands out one shared
 * instance, held in a nested holder class that is built on its first access.
 */
package de.landavel.safes.kid.presentation.ui.choose_start_destination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseStartDestinationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseStartDestinationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ChooseStartDestinationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseStartDestinationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseStartDestinationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
