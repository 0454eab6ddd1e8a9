/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean and hands out one shared instance
 * through create().
 */
package de.landavel.safes.kid.chat.presentation.ui.new_message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // This check cannot fail, because provide returns a primitive true that boxes to a non-null
    // value.
    return Preconditions.checkNotNullFromProvides(NewMessageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it, and JVM class
   * initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final NewMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
