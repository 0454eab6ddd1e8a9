/*
 * Produces RetryDownloadFailedUpdate from an ErrorHandler and the UpdateRepository held as
 * providers. Neither dependency is touched until get runs, which resolves both and passes them to
 * newInstance for construction.
 */
package de.landavel.safes.kid.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class RetryDownloadFailedUpdate_Factory implements Factory<RetryDownloadFailedUpdate> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UpdateRepository> repositoryProvider;

  public RetryDownloadFailedUpdate_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetryDownloadFailedUpdate get() {
    // Each call builds a new retry use case, so any state it keeps is not shared through this
    // factory.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static RetryDownloadFailedUpdate_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    return new RetryDownloadFailedUpdate_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * This is the only place that calls the constructor, so a change to its signature needs edits
   * here and in get.
   */
  public static RetryDownloadFailedUpdate newInstance(ErrorHandler errorHandler,
      UpdateRepository repository) {
    return new RetryDownloadFailedUpdate(errorHandler, repository);
  }
}
