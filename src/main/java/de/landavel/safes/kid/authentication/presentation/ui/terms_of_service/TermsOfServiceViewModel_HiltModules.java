/*
 * Registers TermsOfServiceViewModel with Hilt's view model map in two halves, both keyed by the
 * same lazy class key. BindsModule maps that key to the view model binding, and KeyModule adds the
 * key to the key set with the value true.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsOfServiceViewModel_HiltModules {
  // The private constructor prevents instances, so this class only groups the two nested modules.
  private TermsOfServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TermsOfServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
