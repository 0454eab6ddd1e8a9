/*
 * Turns an ErrorHandler provider and a WebEngageRepository provider into LogEvent use cases for
 * Dagger. The providers are stored untouched until get, which asks each one for a value and
 * forwards both to newInstance; create is a static wrapper around this class's constructor.
 */
package de.landavel.safes.kid.analytics.webengage.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class LogEvent_Factory implements Factory<LogEvent> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebEngageRepository> repositoryProvider;

  public LogEvent_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebEngageRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogEvent get() {
    // Each call asks both providers again, so every LogEvent gets whatever instances the providers
    // hand out at that moment, fresh or shared.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static LogEvent_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebEngageRepository> repositoryProvider) {
    return new LogEvent_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static LogEvent newInstance(ErrorHandler errorHandler, WebEngageRepository repository) {
    return new LogEvent(errorHandler, repository);
  }
}
