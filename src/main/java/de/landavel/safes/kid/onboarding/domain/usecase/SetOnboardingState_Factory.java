/*
 * Builds SetOnboardingState use cases from the same two dependencies as OnboardingState, an
 * ErrorHandler and an OnboardingRepository. Both use cases therefore share one repository when it
 * is bound as a single instance.
 */
package de.landavel.safes.kid.onboarding.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository;

import javax.inject.Provider;

public final class SetOnboardingState_Factory implements Factory<SetOnboardingState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OnboardingRepository> repositoryProvider;

  public SetOnboardingState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetOnboardingState get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetOnboardingState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    return new SetOnboardingState_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Direct construction path that bypasses the providers. The constructor receives the error
   * handler first and the repository second.
   */
  public static SetOnboardingState newInstance(ErrorHandler errorHandler,
      OnboardingRepository repository) {
    return new SetOnboardingState(errorHandler, repository);
  }
}
