package de.landavel.safes.kid.chromebook.presentation.ui.chromebook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChromeBookSetupViewModel_HiltModules {
  private ChromeBookSetupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the view model's fully qualified class name, because Hilt looks view
     * models up by that string.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.chromebook.presentation.ui.chromebook.ChromeBookSetupViewModel")
    public abstract ViewModel binds(ChromeBookSetupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above, otherwise the key set and the binding map disagree.
      return "de.landavel.safes.kid.chromebook.presentation.ui.chromebook.ChromeBookSetupViewModel";
    }
  }
}
