/*
 * Registers ChooseAmongHomeAndPermissionViewModel with Hilt's view model map in two halves.
 * BindsModule maps the class key to the view model instance, typed as ViewModel. KeyModule adds
 * the same class key to the key set with the value true.
 */
package de.landavel.safes.kid.main.presentation.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseAmongHomeAndPermissionViewModel_HiltModules {
  private ChooseAmongHomeAndPermissionViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ChooseAmongHomeAndPermissionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseAmongHomeAndPermissionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ChooseAmongHomeAndPermissionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
