/*
 * Produces GetHomeFirstVisit use cases from a HomeRepository and an ErrorHandler resolved in get.
 * The repository comes first here, while SetHomeFirstVisit_Factory, which builds the matching
 * setter, takes the error handler first, so the two argument lists differ in order.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class GetHomeFirstVisit_Factory implements Factory<GetHomeFirstVisit> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GetHomeFirstVisit_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetHomeFirstVisit get() {
    // Each call resolves both providers and returns a new use case.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetHomeFirstVisit_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GetHomeFirstVisit_Factory(repositoryProvider, errorHandlerProvider);
  }

  public static GetHomeFirstVisit newInstance(HomeRepository repository, ErrorHandler errorHandler) {
    // The argument order matches the GetHomeFirstVisit constructor: repository, then error
    // handler.
    return new GetHomeFirstVisit(repository, errorHandler);
  }
}
