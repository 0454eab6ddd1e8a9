package de.landavel.safes.kid.home.presentation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule must both equal HomeViewModel's fully
     * qualified name; moving or renaming the class requires updating both.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.home.presentation.ui.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.home.presentation.ui.HomeViewModel";
    }
  }
}
