/*
 * Creates ChooseStartDestination use cases from four injected dependencies: an ErrorHandler and
 * the onboarding, auth and child repositories. The constructor and create only store the four
 * providers. Nothing is resolved until get runs, and each get then builds a new
 * ChooseStartDestination through newInstance. A caller that already holds the four dependencies
 * can call newInstance directly.
 */
package de.landavel.safes.kid.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository;

import javax.inject.Provider;

public final class ChooseStartDestination_Factory implements Factory<ChooseStartDestination> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ChooseStartDestination_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ChooseStartDestination get() {
    // All four providers are resolved on every call, in the order of the ChooseStartDestination
    // constructor, so each dependency must be available whenever a start destination use case is
    // requested.
    return newInstance(errorHandlerProvider.get(), onboardingRepositoryProvider.get(), authRepositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ChooseStartDestination_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ChooseStartDestination_Factory(errorHandlerProvider, onboardingRepositoryProvider, authRepositoryProvider, childRepositoryProvider);
  }

  public static ChooseStartDestination newInstance(ErrorHandler errorHandler,
      OnboardingRepository onboardingRepository, AuthRepository authRepository,
      ChildRepository childRepository) {
    // The argument order here must match the ChooseStartDestination constructor: error handler
    // first, then the onboarding, auth and child repositories.
    return new ChooseStartDestination(errorHandler, onboardingRepository, authRepository, childRepository);
  }
}
