/*
 * Registers PairingByQrCodeViewModel with Hilt's view model map in two halves, both keyed by the
 * same lazy class key. BindsModule maps that key to the view model binding, and KeyModule adds the
 * key to the key set with the value true.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code;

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
public final class PairingByQrCodeViewModel_HiltModules {
  // The private constructor prevents instances, so this class only groups the two nested modules.
  private PairingByQrCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PairingByQrCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PairingByQrCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PairingByQrCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
