/*
 * Registers PermissionViewModel with Hilt's view model map. BindsModule maps the class key to the
 * injected instance as a ViewModel, and KeyModule adds the same key to the key set. Both modules
 * must use the same class key for the lookup to line up.
 */
package de.landavel.safes.kid.permission.presentation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body; it reuses the existing PermissionViewModel binding as its ViewModel
     * supertype.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PermissionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
