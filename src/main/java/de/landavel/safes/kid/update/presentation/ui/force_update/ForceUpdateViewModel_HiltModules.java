package de.landavel.safes.kid.update.presentation.ui.force_update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForceUpdateViewModel_HiltModules {
  private ForceUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey below. Both use the view model's fully qualified class name as
      // its key.
      return "de.landavel.safes.kid.update.presentation.ui.force_update.ForceUpdateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map under that same key.
     */
    @Binds
    @IntoMap
    @StringKey(
        "de.landavel.safes.kid.update.presentation.ui.force_update.ForceUpdateViewModel"
    )
    public abstract ViewModel binds(ForceUpdateViewModel vm);
  }
}
