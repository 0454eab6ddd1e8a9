/*
 * Supplies CurrentDaySmartScreenEnabled use cases built from an ErrorHandler and a
 * SmartScreenRepository. The two providers are stored as given and only queried inside get, so
 * creating the factory builds neither dependency. newInstance is the direct path when both are
 * already available.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class CurrentDaySmartScreenEnabled_Factory implements Factory<CurrentDaySmartScreenEnabled> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public CurrentDaySmartScreenEnabled_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CurrentDaySmartScreenEnabled get() {
    // The error handler goes first and the repository second, the same order that newInstance and
    // the constructor expect.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static CurrentDaySmartScreenEnabled_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new CurrentDaySmartScreenEnabled_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static CurrentDaySmartScreenEnabled newInstance(ErrorHandler errorHandler,
      SmartScreenRepository repository) {
    return new CurrentDaySmartScreenEnabled(errorHandler, repository);
  }
}
