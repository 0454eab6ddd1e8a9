/*
 * Supplies SyncParent instances built from an ErrorHandler and a ParentRepository. get asks both
 * providers anew on every call and hands the results to newInstance, which calls the constructor.
 * create only wraps the two providers and builds nothing itself.
 */
package de.landavel.safes.kid.parent.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class SyncParent_Factory implements Factory<SyncParent> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> repositoryProvider;

  public SyncParent_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncParent get() {
    // The argument order must match SyncParent's constructor, with the error handler first and the
    // repository second.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SyncParent_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    return new SyncParent_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SyncParent newInstance(ErrorHandler errorHandler, ParentRepository repository) {
    return new SyncParent(errorHandler, repository);
  }
}
