/*
 * Produces GetUpdateStatus from the UpdateRepository and an ErrorHandler through providers that
 * are resolved only inside get.
 */
package de.landavel.safes.kid.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class GetUpdateStatus_Factory implements Factory<GetUpdateStatus> {
  /**
   * Unlike most use-case factories here, the repository comes before the error handler, matching
   * GetUpdateStatus's constructor; keep the constructor, create and newInstance in that same
   * order.
   */
  private final Provider<UpdateRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GetUpdateStatus_Factory(Provider<UpdateRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetUpdateStatus get() {
    // Both providers are resolved on every call, so each returned GetUpdateStatus is a separate
    // object.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetUpdateStatus_Factory create(Provider<UpdateRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GetUpdateStatus_Factory(repositoryProvider, errorHandlerProvider);
  }

  public static GetUpdateStatus newInstance(UpdateRepository repository,
      ErrorHandler errorHandler) {
    return new GetUpdateStatus(repository, errorHandler);
  }
}
