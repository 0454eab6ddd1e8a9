/*
 * Registers CheckPinCodeViewModel with Hilt's view model lookup through two Dagger modules, nested
 * in a holder whose private constructor stops it from being instantiated.
 */
package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckPinCodeViewModel_HiltModules {
  private CheckPinCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckPinCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckPinCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set; the value is always true and only the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CheckPinCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
