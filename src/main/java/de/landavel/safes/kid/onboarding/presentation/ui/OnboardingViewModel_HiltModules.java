package de.landavel.safes.kid.onboarding.presentation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  /**
   * Publishes the view model's fully qualified name into a string set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.onboarding.presentation.ui.OnboardingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key must match the KeyModule string and the class's full name; a rename or move needs both
     * changed.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.onboarding.presentation.ui.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }
}
