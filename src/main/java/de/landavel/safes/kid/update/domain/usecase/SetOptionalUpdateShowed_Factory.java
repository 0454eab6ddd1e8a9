/*
 * Builds SetOptionalUpdateShowed use cases from an ErrorHandler and the UpdateRepository, both
 * supplied lazily by providers. create stores the providers, get resolves them, and newInstance
 * constructs the object.
 */
package de.landavel.safes.kid.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class SetOptionalUpdateShowed_Factory implements Factory<SetOptionalUpdateShowed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UpdateRepository> repositoryProvider;

  public SetOptionalUpdateShowed_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetOptionalUpdateShowed get() {
    // The error handler's provider is resolved before the repository's, and each call returns a
    // new instance.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetOptionalUpdateShowed_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    return new SetOptionalUpdateShowed_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * This takes already-resolved dependencies, in the same order as the constructor, with no checks
   * of its own.
   */
  public static SetOptionalUpdateShowed newInstance(ErrorHandler errorHandler,
      UpdateRepository repository) {
    return new SetOptionalUpdateShowed(errorHandler, repository);
  }
}
