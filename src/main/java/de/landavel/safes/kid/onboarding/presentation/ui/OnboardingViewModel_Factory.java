/*
 * Builds OnboardingViewModel instances, whose binding OnboardingViewModel_HiltModules puts into
 * the Hilt ViewModel map, passing each one an OnboardingInteractor from a single provider.
 */
package de.landavel.safes.kid.onboarding.presentation.ui;

import dagger.internal.Factory;

import de.landavel.safes.kid.onboarding.domain.usecase.interactor.OnboardingInteractor;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<OnboardingInteractor> interactorProvider;

  public OnboardingViewModel_Factory(Provider<OnboardingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Creates a new view model on every call, and fetches the interactor from the provider each
    // time.
    return newInstance(interactorProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<OnboardingInteractor> interactorProvider) {
    return new OnboardingViewModel_Factory(interactorProvider);
  }

  public static OnboardingViewModel newInstance(OnboardingInteractor interactor) {
    return new OnboardingViewModel(interactor);
  }
}
