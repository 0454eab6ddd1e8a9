/*
 * Registers ChromeBookSetupViewModel with Hilt's view model maps through two modules, one binding
 * the instance and one adding its key.
 */
package de.landavel.safes.kid.chromebook.presentation.ui.chromebook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChromeBookSetupViewModel_HiltModules {
  private ChromeBookSetupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under its class as a lazy key in the map of ViewModel instances, so
     * Hilt can create it by class when a screen asks for it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChromeBookSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChromeBookSetupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set with the value true. The entry records that this view
     * model is present, and the boolean carries no other data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChromeBookSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
