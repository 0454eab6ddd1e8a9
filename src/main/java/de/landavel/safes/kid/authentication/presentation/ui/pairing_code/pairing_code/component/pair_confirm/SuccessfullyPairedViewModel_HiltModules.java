/*
 * Makes SuccessfullyPairedViewModel visible to Hilt's view model lookup by means of a bindings
 * module and a key module, both nested in a holder class that cannot be instantiated.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuccessfullyPairedViewModel_HiltModules {
  private SuccessfullyPairedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuccessfullyPairedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SuccessfullyPairedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Lists the same key in the key set; the constant true carries no meaning beyond marking the
     * key present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SuccessfullyPairedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
