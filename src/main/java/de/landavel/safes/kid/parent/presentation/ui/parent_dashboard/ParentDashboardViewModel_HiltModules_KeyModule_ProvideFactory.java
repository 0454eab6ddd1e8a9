/*
 * Supplies the boolean from KeyModule.provide() as a Dagger Factory. It uses one shared instance
 * held in a lazily loaded holder class.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean for the Factory contract.
    return provide();
  }

  public static ParentDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The null check cannot fail here, because the provided value is a primitive true that is
    // boxed only to pass through the check.
    return Preconditions.checkNotNullFromProvides(ParentDashboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE the first time this holder class is used, which makes the lazy
   * singleton thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final ParentDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParentDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
