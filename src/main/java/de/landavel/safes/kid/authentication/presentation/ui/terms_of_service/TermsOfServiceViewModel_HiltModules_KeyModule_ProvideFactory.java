/*
 * Wraps KeyModule's constant true in a Boolean factory. create returns one shared instance, which
 * the holder class builds the first time it is loaded. get and provide both return the module's
 * value.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value is the literal true boxed, so this null check always passes.
    return Preconditions.checkNotNullFromProvides(TermsOfServiceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
