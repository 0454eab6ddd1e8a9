/*
 * Builds IsChromeBook for Dagger from an ErrorHandler and a ChromeBookRepository. get() resolves
 * both providers each time and passes them to newInstance, which calls the constructor with the
 * error handler first and the repository second. create() only stores the providers.
 */
package de.landavel.safes.kid.chromebook.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository;

import javax.inject.Provider;

public final class IsChromeBook_Factory implements Factory<IsChromeBook> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChromeBookRepository> repositoryProvider;

  public IsChromeBook_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChromeBookRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsChromeBook get() {
    // No instance is cached here, so each get() returns a new IsChromeBook object unless the
    // caller wraps this factory in a scope.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static IsChromeBook_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChromeBookRepository> repositoryProvider) {
    return new IsChromeBook_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static IsChromeBook newInstance(ErrorHandler errorHandler,
      ChromeBookRepository repository) {
    return new IsChromeBook(errorHandler, repository);
  }
}
