package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds only the two modules. The private constructor prevents instantiation.
 */
public final class ParentDashboardViewModel_HiltModules {
  private ParentDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name. It must stay identical to the
     * string returned by KeyModule.provide().
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.ParentDashboardViewModel")
    public abstract ViewModel binds(ParentDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.ParentDashboardViewModel";
    }
  }
}
