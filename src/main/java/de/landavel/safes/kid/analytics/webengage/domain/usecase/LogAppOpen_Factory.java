/*
 * Builds LogAppOpen use cases for Dagger from an ErrorHandler provider and a WebEngageRepository
 * provider. create and the constructor only keep the two providers. get resolves both providers on
 * every call and passes them to newInstance, which is the one place the LogAppOpen constructor is
 * called.
 */
package de.landavel.safes.kid.analytics.webengage.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class LogAppOpen_Factory implements Factory<LogAppOpen> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebEngageRepository> repositoryProvider;

  public LogAppOpen_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebEngageRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogAppOpen get() {
    // The error handler is resolved before the repository, matching the constructor's parameter
    // order; whether the repository is shared between calls is decided by its provider.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static LogAppOpen_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebEngageRepository> repositoryProvider) {
    return new LogAppOpen_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static LogAppOpen newInstance(ErrorHandler errorHandler, WebEngageRepository repository) {
    return new LogAppOpen(errorHandler, repository);
  }
}
