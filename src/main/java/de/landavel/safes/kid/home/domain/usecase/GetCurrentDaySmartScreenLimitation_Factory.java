/*
 * Produces GetCurrentDaySmartScreenLimitation use cases for Dagger from three providers: an
 * ErrorHandler, a SmartScreenRepository and an ApplicationRepository. get() resolves all three and
 * forwards them to newInstance, which calls the constructor in that same order. create() only
 * stores the providers for later calls.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class GetCurrentDaySmartScreenLimitation_Factory implements Factory<GetCurrentDaySmartScreenLimitation> {
  /**
   * Each provider is kept unresolved, so its dependency is looked up on every get() call rather
   * than when the factory is built.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartScreenRepository> smartScreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public GetCurrentDaySmartScreenLimitation_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.smartScreenRepositoryProvider = smartScreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public GetCurrentDaySmartScreenLimitation get() {
    // Resolves the providers in declaration order. If a provider throws, construction stops before
    // the later providers are touched.
    return newInstance(errorHandlerProvider.get(), smartScreenRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static GetCurrentDaySmartScreenLimitation_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new GetCurrentDaySmartScreenLimitation_Factory(errorHandlerProvider, smartScreenRepositoryProvider, applicationRepositoryProvider);
  }

  /**
   * The argument order must match the constructor: error handler, then smart screen repository,
   * then application repository.
   */
  public static GetCurrentDaySmartScreenLimitation newInstance(ErrorHandler errorHandler,
      SmartScreenRepository smartScreenRepository, ApplicationRepository applicationRepository) {
    return new GetCurrentDaySmartScreenLimitation(errorHandler, smartScreenRepository, applicationRepository);
  }
}
