/*
 * Hilt modules that register ApplicationAccessBlockerViewModel for view-model lookup. BindsModule
 * puts the view model into the Hilt view-model map, keyed lazily by its class, and KeyModule adds
 * the same class key to the matching key set.
 */
package de.landavel.safes.kid.application.presentation.ui.access_blocker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplicationAccessBlockerViewModel_HiltModules {
  /**
   * The private constructor means this outer class is never instantiated; only its nested modules
   * are used.
   */
  private ApplicationAccessBlockerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationAccessBlockerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApplicationAccessBlockerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationAccessBlockerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true only marks the key as present; the key set cares about the class key,
      // not this value.
      return true;
    }
  }
}
