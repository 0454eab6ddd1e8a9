package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckPinCodeViewModel_HiltModules {
  private CheckPinCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule adds to the set are both the view model's full class
     * name. They must stay identical, so moving or renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.CheckPinCodeViewModel")
    public abstract ViewModel binds(CheckPinCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.CheckPinCodeViewModel";
    }
  }
}
