package de.landavel.safes.kid.features.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeaturesViewModel_HiltModules {
  private FeaturesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.features.presentation.FeaturesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule adds to the set exactly; both are the view
     * model's fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.features.presentation.FeaturesViewModel")
    public abstract ViewModel binds(FeaturesViewModel vm);
  }
}
