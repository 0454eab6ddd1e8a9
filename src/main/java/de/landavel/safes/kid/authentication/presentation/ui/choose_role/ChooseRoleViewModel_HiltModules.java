package de.landavel.safes.kid.authentication.presentation.ui.choose_role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseRoleViewModel_HiltModules {
  /**
   * Only a holder for the nested modules and never instantiated.
   */
  private ChooseRoleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the fully qualified class name and the string in KeyModule. Renaming
     * or moving ChooseRoleViewModel without updating both breaks the lookup.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.authentication.presentation.ui.choose_role.ChooseRoleViewModel")
    public abstract ViewModel binds(ChooseRoleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.authentication.presentation.ui.choose_role.ChooseRoleViewModel";
    }
  }
}
