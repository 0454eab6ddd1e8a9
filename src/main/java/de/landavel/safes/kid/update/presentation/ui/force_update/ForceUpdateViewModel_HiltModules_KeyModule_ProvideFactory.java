/*
 * Supplies the constant true marker from KeyModule.provide() as a boxed Boolean, through one
 * shared factory instance.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the single factory is built once and lazily.
    // The JVM's class-initialization guarantee covers concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ForceUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
