/*
 * Exposes KeyModule.provide() as a Factory<Boolean>: create hands back one shared instance, and
 * get() and provide() both yield the module's constant true.
 */
package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads on the first call, so the single instance is built lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Boxed true is never null, so this check passes and the value unboxes back to true.
    return Preconditions.checkNotNullFromProvides(CheckPinCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
