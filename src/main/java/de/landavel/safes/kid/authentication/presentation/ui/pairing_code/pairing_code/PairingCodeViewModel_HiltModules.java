package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PairingCodeViewModel_HiltModules {
  private PairingCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must exactly match the class's fully qualified name and the KeyModule value,
     * including the doubled pairing_code package segment. Otherwise the view model cannot be
     * found.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.PairingCodeViewModel")
    public abstract ViewModel binds(PairingCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to a set of strings, alongside the map entry above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.PairingCodeViewModel";
    }
  }
}
