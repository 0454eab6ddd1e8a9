package de.landavel.safes.kid.presentation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the KeyModule string and to MainViewModel's fully qualified
     * name. A mismatch breaks lookup of the view model by that key.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.presentation.ui.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the BindsModule map key.
      return "de.landavel.safes.kid.presentation.ui.MainViewModel";
    }
  }
}
