/*
 * Registers ChooseStartDestinationViewModel with Hilt's ViewModel maps under its class key.
 * BindsModule puts the view model into the ViewModel map. KeyModule adds an entry to the key set
 * so the class is listed as a Hilt ViewModel. Both use the same lazy class key, so the two entries
 * line up.
 */
package de.landavel.safes.kid.presentation.ui.choose_start_destination;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseStartDestinationViewModel_HiltModules {
  private ChooseStartDestinationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseStartDestinationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseStartDestinationViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseStartDestinationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's presence under the class key is what counts; the value is only a marker.
      return true;
    }
  }
}
