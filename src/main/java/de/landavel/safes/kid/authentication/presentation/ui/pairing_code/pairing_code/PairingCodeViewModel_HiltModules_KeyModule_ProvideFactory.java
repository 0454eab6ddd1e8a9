/*
 * Dagger factory for PairingCodeViewModel's key-set marker. create returns a single instance,
 * built the first time the nested holder is used. get and provide both delegate to
 * KeyModule.provide and pass its result through a not-null check before returning it.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairingCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returning through get boxes the boolean into a Boolean, as Factory<Boolean> requires.
    return provide();
  }

  public static PairingCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(PairingCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PairingCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PairingCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
