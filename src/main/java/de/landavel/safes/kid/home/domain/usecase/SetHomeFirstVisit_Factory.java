/*
 * Produces SetHomeFirstVisit use cases from an ErrorHandler and a HomeRepository resolved each
 * time get runs. The error handler comes first here, the reverse of GetHomeFirstVisit_Factory, and
 * this order must stay in step with the SetHomeFirstVisit constructor.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class SetHomeFirstVisit_Factory implements Factory<SetHomeFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<HomeRepository> repositoryProvider;

  public SetHomeFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<HomeRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetHomeFirstVisit get() {
    // A fresh SetHomeFirstVisit is built on every call; this factory caches nothing.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetHomeFirstVisit_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<HomeRepository> repositoryProvider) {
    return new SetHomeFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SetHomeFirstVisit newInstance(ErrorHandler errorHandler, HomeRepository repository) {
    // The error handler is passed first, then the repository.
    return new SetHomeFirstVisit(errorHandler, repository);
  }
}
