/*
 * Creates HasUser use cases from an ErrorHandler and a ChildRepository. Both providers are
 * resolved only inside get, which passes the values to newInstance for the single constructor
 * call. create stores the providers without touching them.
 */
package de.landavel.safes.kid.child.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;

import javax.inject.Provider;

public final class HasUser_Factory implements Factory<HasUser> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> repositoryProvider;

  public HasUser_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is kept, so each call yields a separate HasUser.
   */
  @Override
  public HasUser get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static HasUser_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    return new HasUser_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Argument order follows the constructor: error handler, then repository.
   */
  public static HasUser newInstance(ErrorHandler errorHandler, ChildRepository repository) {
    return new HasUser(errorHandler, repository);
  }
}
