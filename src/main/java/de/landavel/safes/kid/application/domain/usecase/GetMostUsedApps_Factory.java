/*
 * Builds GetMostUsedApps use cases from an ErrorHandler and an ApplicationRepository, each
 * supplied lazily through a provider.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class GetMostUsedApps_Factory implements Factory<GetMostUsedApps> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ApplicationRepository> repositoryProvider;

  public GetMostUsedApps_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMostUsedApps get() {
    // Resolves the error handler first and the repository second, then returns a new use case. The
    // error handler is only handed to the use case; this factory does not use it to catch anything
    // during construction.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetMostUsedApps_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    return new GetMostUsedApps_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Direct construction path with the same argument order as get(): the error handler, then the
   * repository.
   */
  public static GetMostUsedApps newInstance(ErrorHandler errorHandler,
      ApplicationRepository repository) {
    return new GetMostUsedApps(errorHandler, repository);
  }
}
