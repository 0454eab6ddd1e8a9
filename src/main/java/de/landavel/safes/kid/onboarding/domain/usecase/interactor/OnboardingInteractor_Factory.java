/*
 * Assembles an OnboardingInteractor from a SetOnboardingState and an OnboardingState, each
 * obtained through its own provider. It links the onboarding use cases to the view model layer,
 * since OnboardingViewModel_Factory in turn asks for an OnboardingInteractor.
 */
package de.landavel.safes.kid.onboarding.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.onboarding.domain.usecase.OnboardingState;
import de.landavel.safes.kid.onboarding.domain.usecase.SetOnboardingState;

import javax.inject.Provider;

public final class OnboardingInteractor_Factory implements Factory<OnboardingInteractor> {
  private final Provider<SetOnboardingState> setStateProvider;

  private final Provider<OnboardingState> onboardingStateProvider;

  public OnboardingInteractor_Factory(Provider<SetOnboardingState> setStateProvider,
      Provider<OnboardingState> onboardingStateProvider) {
    this.setStateProvider = setStateProvider;
    this.onboardingStateProvider = onboardingStateProvider;
  }

  @Override
  public OnboardingInteractor get() {
    // The SetOnboardingState provider is resolved before the OnboardingState provider, in the
    // constructor's parameter order.
    return newInstance(setStateProvider.get(), onboardingStateProvider.get());
  }

  public static OnboardingInteractor_Factory create(
      Provider<SetOnboardingState> setStateProvider,
      Provider<OnboardingState> onboardingStateProvider) {
    return new OnboardingInteractor_Factory(setStateProvider, onboardingStateProvider);
  }

  public static OnboardingInteractor newInstance(SetOnboardingState setState,
      OnboardingState onboardingState) {
    return new OnboardingInteractor(setState, onboardingState);
  }
}
