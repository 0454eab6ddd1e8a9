package de.landavel.safes.kid.application.presentation.ui.access_blocker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules. The private constructor prevents instances.
 */
public final class ApplicationAccessBlockerViewModel_HiltModules {
  private ApplicationAccessBlockerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide(). If they differ, the view
     * model is registered under one name but listed under another.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.application.presentation.ui.access_blocker.ApplicationAccessBlockerViewModel")
    public abstract ViewModel binds(ApplicationAccessBlockerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.application.presentation.ui.access_blocker.ApplicationAccessBlockerViewModel";
    }
  }
}
