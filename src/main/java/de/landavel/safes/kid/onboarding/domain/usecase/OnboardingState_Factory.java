/*
 * Builds OnboardingState use cases from an ErrorHandler and an OnboardingRepository. create stores
 * two providers, and get pulls one value from each and passes them to newInstance, which simply
 * calls the constructor.
 */
package de.landavel.safes.kid.onboarding.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository;

import javax.inject.Provider;

public final class OnboardingState_Factory implements Factory<OnboardingState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OnboardingRepository> repositoryProvider;

  public OnboardingState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnboardingState get() {
    // Both providers are asked on each call, so one factory can hand out distinct OnboardingState
    // objects if its providers are unscoped.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static OnboardingState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    return new OnboardingState_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static OnboardingState newInstance(ErrorHandler errorHandler,
      OnboardingRepository repository) {
    return new OnboardingState(errorHandler, repository);
  }
}
