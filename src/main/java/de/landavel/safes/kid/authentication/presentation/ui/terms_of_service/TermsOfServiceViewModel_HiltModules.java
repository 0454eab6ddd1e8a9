package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsOfServiceViewModel_HiltModules {
  private TermsOfServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's full class name. It must match KeyModule's string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.authentication.presentation.ui.terms_of_service.TermsOfServiceViewModel")
    public abstract ViewModel binds(TermsOfServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class name into a string set. Change both strings together or neither.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.authentication.presentation.ui.terms_of_service.TermsOfServiceViewModel";
    }
  }
}
