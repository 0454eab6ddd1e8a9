/*
 * Supplies MainFirstVisit use cases to Dagger by pairing an ErrorHandler with a MainRepository,
 * both resolved from their providers on each get(). The static newInstance holds the constructor
 * call, so get() and any direct caller build the object the same way.
 */
package de.landavel.safes.kid.main.domain.usacase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.main.domain.repository.MainRepository;

import javax.inject.Provider;

public final class MainFirstVisit_Factory implements Factory<MainFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MainRepository> repositoryProvider;

  public MainFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<MainRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainFirstVisit get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static MainFirstVisit_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<MainRepository> repositoryProvider) {
    return new MainFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * The error handler comes first and the repository second, matching the constructor's parameter
   * order.
   */
  public static MainFirstVisit newInstance(ErrorHandler errorHandler,
      MainRepository repository) {
    return new MainFirstVisit(errorHandler, repository);
  }
}
