/*
 * Supplies MonitorAppAccess objects for Dagger from an ErrorHandler and an AccessRepository. get
 * asks each provider for a value on every call, error handler first, and passes both to
 * newInstance. create wraps existing providers in a new factory without resolving them.
 */
package de.landavel.safes.kid.access.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class MonitorAppAccess_Factory implements Factory<MonitorAppAccess> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AccessRepository> repositoryProvider;

  public MonitorAppAccess_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AccessRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MonitorAppAccess get() {
    // A new MonitorAppAccess is built on each call, even if the providers return the same
    // dependencies.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static MonitorAppAccess_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AccessRepository> repositoryProvider) {
    return new MonitorAppAccess_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static MonitorAppAccess newInstance(ErrorHandler errorHandler,
      AccessRepository repository) {
    return new MonitorAppAccess(errorHandler, repository);
  }
}
