/*
 * Supplies AppUpdateDownloadState instances built from an ErrorHandler and the UpdateRepository,
 * both taken from providers when get runs. create only stores the providers without resolving
 * them, and newInstance is the direct constructor path that get uses.
 */
package de.landavel.safes.kid.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class AppUpdateDownloadState_Factory implements Factory<AppUpdateDownloadState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UpdateRepository> repositoryProvider;

  public AppUpdateDownloadState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppUpdateDownloadState get() {
    // A new use case is returned on every call, and whether the repository is shared between calls
    // depends only on how its provider is bound.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static AppUpdateDownloadState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    return new AppUpdateDownloadState_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static AppUpdateDownloadState newInstance(ErrorHandler errorHandler,
      UpdateRepository repository) {
    return new AppUpdateDownloadState(errorHandler, repository);
  }
}
