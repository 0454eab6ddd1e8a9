/*
 * Registers MainScreenViewModel with Hilt's view-model lookup through two Dagger modules, both
 * keyed by the MainScreenViewModel class. KeyModule adds the class to the key set, and BindsModule
 * maps the same key to the instance, bound as a ViewModel.
 */
package de.landavel.safes.kid.main.presentation.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map entry's key matters here; the true value just marks the class as present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainScreenViewModel vm);
  }
}
