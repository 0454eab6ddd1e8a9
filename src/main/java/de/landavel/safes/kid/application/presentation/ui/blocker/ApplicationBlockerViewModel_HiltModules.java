package de.landavel.safes.kid.application.presentation.ui.blocker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApplicationBlockerViewModel_HiltModules {
  private ApplicationBlockerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model's fully qualified class name to a string set. BindsModule keys its map
     * entry on the same text.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.application.presentation.ui.blocker.ApplicationBlockerViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string from KeyModule exactly. If they differ, a lookup by that name
     * finds no view model.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.application.presentation.ui.blocker.ApplicationBlockerViewModel")
    public abstract ViewModel binds(ApplicationBlockerViewModel vm);
  }
}
