/*
 * Dagger factory for the boolean marker that KeyModule contributes for ChooseRoleViewModel. create
 * returns one shared instance held in a nested holder class. Both get and provide return the
 * result of KeyModule.provide after it passes a not-null check.
 */
package de.landavel.safes.kid.authentication.presentation.ui.choose_role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The check rejects a null from the provides method. The true that KeyModule returns is boxed
    // for the check and unboxed on return.
    return Preconditions.checkNotNullFromProvides(ChooseRoleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises INSTANCE only when create first touches this holder, and does so once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseRoleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
