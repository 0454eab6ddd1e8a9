/*
 * Registers ChooseRoleViewModel in Hilt's view-model multibinding maps through two Dagger modules
 * that use the same lazy class key. BindsModule maps that key to the injected view model, typed as
 * ViewModel. KeyModule puts true under the same key in the key set, which marks the class as one
 * Hilt may create.
 */
package de.landavel.safes.kid.authentication.presentation.ui.choose_role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseRoleViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being instantiated.
   */
  private ChooseRoleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseRoleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseRoleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseRoleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is a constant marker.
      return true;
    }
  }
}
