/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() and the static provide() both return
 * that module's true value after a not-null check. create() hands out a single shared instance
 * held by the nested InstanceHolder class, which the JVM initializes on first use.
 */
package de.landavel.safes.kid.main.presentation.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseAmongHomeAndPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseAmongHomeAndPermissionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ChooseAmongHomeAndPermissionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseAmongHomeAndPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseAmongHomeAndPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
