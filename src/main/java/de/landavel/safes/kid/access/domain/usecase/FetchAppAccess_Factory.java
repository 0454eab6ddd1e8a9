/*
 * Supplies FetchAppAccess objects for Dagger by combining an ErrorHandler with an
 * AccessRepository. get reads both providers on each call, error handler first, and hands the
 * results to newInstance. newInstance can also be called directly when both dependencies are
 * already at hand.
 */
package de.landavel.safes.kid.access.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class FetchAppAccess_Factory implements Factory<FetchAppAccess> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AccessRepository> repositoryProvider;

  public FetchAppAccess_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AccessRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchAppAccess get() {
    // Every call builds a fresh FetchAppAccess; only the providers decide whether the dependencies
    // are reused.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static FetchAppAccess_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AccessRepository> repositoryProvider) {
    return new FetchAppAccess_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static FetchAppAccess newInstance(ErrorHandler errorHandler,
      AccessRepository repository) {
    return new FetchAppAccess(errorHandler, repository);
  }
}
