package de.landavel.safes.kid.presentation.ui.choose_start_destination;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseStartDestinationViewModel_HiltModules {
  private ChooseStartDestinationViewModel_HiltModules() {
  }

  /**
   * Puts the view model into a map keyed by its fully qualified class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.presentation.ui.choose_start_destination.ChooseStartDestinationViewModel")
    public abstract ViewModel binds(ChooseStartDestinationViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to a set of keys. It is identical to the map key above, so a
     * rename must change both.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.presentation.ui.choose_start_destination.ChooseStartDestinationViewModel";
    }
  }
}
