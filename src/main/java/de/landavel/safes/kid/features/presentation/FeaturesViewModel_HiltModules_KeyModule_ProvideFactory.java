/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, and create() returns one shared
 * instance held in a lazily initialised nested class.
 */
package de.landavel.safes.kid.features.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeaturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeaturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(FeaturesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create() first uses it, and JVM
   * class initialisation runs this initialiser once.
   */
  private static final class InstanceHolder {
    private static final FeaturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
