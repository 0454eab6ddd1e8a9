package de.landavel.safes.kid.main.presentation.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds only the two modules; the private constructor keeps it from being instantiated.
 */
public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.main.presentation.ui.main.MainScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must exactly match the string KeyModule adds to the set. Renaming or moving the
     * class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.main.presentation.ui.main.MainScreenViewModel")
    public abstract ViewModel binds(MainScreenViewModel vm);
  }
}
