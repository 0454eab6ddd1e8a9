/*
 * Registers PairingCodeViewModel with Hilt's view-model maps, keyed lazily by its class.
 * BindsModule binds the injected view model into the map of ViewModel entries. KeyModule adds the
 * same key with a true marker to the key set Hilt consults to know which classes it may build.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PairingCodeViewModel_HiltModules {
  private PairingCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method has no body; Dagger uses the binding of its parameter as the map value, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PairingCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PairingCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PairingCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only a marker; lookups depend on the key, not on this value.
      return true;
    }
  }
}
