/*
 * Registers ParentDashboardViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class. One module binds the view model into a ViewModel map, and the other
 * adds that class key to a key set.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ParentDashboardViewModel_HiltModules {
  private ParentDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a plain ViewModel entry in the HiltViewModelMap, under
     * the ParentDashboardViewModel class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ParentDashboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParentDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set. The value true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ParentDashboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
