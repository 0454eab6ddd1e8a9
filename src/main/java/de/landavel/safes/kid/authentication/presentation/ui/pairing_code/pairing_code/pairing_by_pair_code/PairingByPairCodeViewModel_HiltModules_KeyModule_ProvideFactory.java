/*
 * Presents KeyModule.provide() as a Factory<Boolean>: create returns one shared instance, and
 * get() and provide() always give true.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairingByPairCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PairingByPairCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first call here, so the instance is created once and then
    // reused.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Boxing true gives a non-null Boolean, so the check never throws, and the value is unboxed on
    // return.
    return Preconditions.checkNotNullFromProvides(PairingByPairCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PairingByPairCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PairingByPairCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
