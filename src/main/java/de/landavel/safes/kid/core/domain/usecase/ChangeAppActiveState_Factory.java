/*
 * Supplies ChangeAppActiveState objects that need an ErrorHandler and a CoreRepository. get
 * resolves both providers on each call, and newInstance passes them to the constructor in that
 * order.
 */
package de.landavel.safes.kid.core.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.core.domain.repository.CoreRepository;

import javax.inject.Provider;

public final class ChangeAppActiveState_Factory implements Factory<ChangeAppActiveState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CoreRepository> repositoryProvider;

  public ChangeAppActiveState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoreRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeAppActiveState get() {
    // The error handler provider is queried before the repository provider, so if both would
    // throw, the error handler failure is the one the caller sees.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ChangeAppActiveState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoreRepository> repositoryProvider) {
    return new ChangeAppActiveState_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static ChangeAppActiveState newInstance(ErrorHandler errorHandler,
      CoreRepository repository) {
    return new ChangeAppActiveState(errorHandler, repository);
  }
}
