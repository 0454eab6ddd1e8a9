package de.landavel.safes.kid.main.presentation.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseAmongHomeAndPermissionViewModel_HiltModules {
  private ChooseAmongHomeAndPermissionViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Registers the view model in a string-keyed ViewModel map; the key must equal the fully
     * qualified class name and the string returned by KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.main.presentation.ui.main.ChooseAmongHomeAndPermissionViewModel")
    public abstract ViewModel binds(ChooseAmongHomeAndPermissionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds that same key to a set of known view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.main.presentation.ui.main.ChooseAmongHomeAndPermissionViewModel";
    }
  }
}
