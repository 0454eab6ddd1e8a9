/*
 * Creates HasUpdate use cases from an ErrorHandler and the UpdateRepository, resolving both
 * providers on every get.
 */
package de.landavel.safes.kid.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class HasUpdate_Factory implements Factory<HasUpdate> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UpdateRepository> repositoryProvider;

  public HasUpdate_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasUpdate get() {
    // The providers are read in constructor order, error handler first, and a new HasUpdate is
    // returned each time.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static HasUpdate_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    return new HasUpdate_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * get calls this with dependencies it has already resolved, and nothing here validates them.
   */
  public static HasUpdate newInstance(ErrorHandler errorHandler, UpdateRepository repository) {
    return new HasUpdate(errorHandler, repository);
  }
}
