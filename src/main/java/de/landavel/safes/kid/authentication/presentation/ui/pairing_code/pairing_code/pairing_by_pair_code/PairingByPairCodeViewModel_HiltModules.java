/*
 * Hooks PairingByPairCodeViewModel into Hilt's view model lookup, with one Dagger module binding
 * the instance and another declaring its key, both inside a holder that cannot be instantiated.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PairingByPairCodeViewModel_HiltModules {
  private PairingByPairCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PairingByPairCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PairingByPairCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Enters the same class key in the key set; the value is always true, and only the key's
     * presence is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PairingByPairCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
