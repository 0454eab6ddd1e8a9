package de.landavel.safes.kid.permission.presentation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string in KeyModule and the view model's fully qualified class name.
     * Renaming or moving the class means updating both strings.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.permission.presentation.ui.PermissionViewModel")
    public abstract ViewModel binds(PermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must be identical to the BindsModule map key.
      return "de.landavel.safes.kid.permission.presentation.ui.PermissionViewModel";
    }
  }
}
