/*
 * Wraps KeyModule.provide() as a Factory<Boolean> whose single shared instance, from create,
 * always returns true from both get() and provide().
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuccessfullyPairedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuccessfullyPairedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so every caller shares one lazily built
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The true from KeyModule is boxed for the null check, which it always passes, then unboxed
    // for the return.
    return Preconditions.checkNotNullFromProvides(SuccessfullyPairedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuccessfullyPairedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessfullyPairedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
