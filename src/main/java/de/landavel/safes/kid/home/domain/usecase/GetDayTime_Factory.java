/*
 * Produces GetDayTime use cases from an ErrorHandler and a HomeRepository, resolved from their
 * Providers each time get runs. Unlike the getter factories beside it, the error handler comes
 * first in every signature here, and that order must match the GetDayTime constructor.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class GetDayTime_Factory implements Factory<GetDayTime> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<HomeRepository> repositoryProvider;

  public GetDayTime_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<HomeRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDayTime get() {
    // A new GetDayTime is built on each call; no instance is kept.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetDayTime_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<HomeRepository> repositoryProvider) {
    return new GetDayTime_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static GetDayTime newInstance(ErrorHandler errorHandler, HomeRepository repository) {
    // The error handler comes first, then the repository.
    return new GetDayTime(errorHandler, repository);
  }
}
