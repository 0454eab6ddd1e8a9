package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuccessfullyPairedViewModel_HiltModules {
  private SuccessfullyPairedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string character for character. Both spell the full package
     * path, including the repeated pairing_code segment, which is easy to drop by mistake.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm.SuccessfullyPairedViewModel")
    public abstract ViewModel binds(SuccessfullyPairedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm.SuccessfullyPairedViewModel";
    }
  }
}
