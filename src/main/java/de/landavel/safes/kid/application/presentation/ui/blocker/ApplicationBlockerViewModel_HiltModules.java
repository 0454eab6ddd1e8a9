/*
 * Registers ApplicationBlockerViewModel with Hilt's view-model maps through two Dagger modules
 * keyed by the same class. KeyModule adds the class to the key set. BindsModule maps that key to
 * the injected instance, typed as ViewModel.
 */
package de.landavel.safes.kid.application.presentation.ui.blocker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplicationBlockerViewModel_HiltModules {
  /**
   * The private constructor stops this holder from being instantiated; it only groups the two
   * modules.
   */
  private ApplicationBlockerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBlockerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBlockerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApplicationBlockerViewModel vm);
  }
}
