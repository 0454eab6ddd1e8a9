/*
 * Creates GetBackgroundLocationPermissionDenied use-case objects. Each is assembled from one
 * ErrorHandler and one PermissionRepository, taken from the two stored providers at the moment get
 * is called. The arguments then pass through newInstance to the constructor in that order.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class GetBackgroundLocationPermissionDenied_Factory implements Factory<GetBackgroundLocationPermissionDenied> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionRepository> repositoryProvider;

  public GetBackgroundLocationPermissionDenied_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBackgroundLocationPermissionDenied get() {
    // Nothing is cached here. Repeated calls give distinct use-case objects, while the handler and
    // repository may be shared if their own bindings are scoped.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetBackgroundLocationPermissionDenied_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    return new GetBackgroundLocationPermissionDenied_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case from dependencies already resolved, skipping the providers entirely.
   */
  public static GetBackgroundLocationPermissionDenied newInstance(ErrorHandler errorHandler,
      PermissionRepository repository) {
    return new GetBackgroundLocationPermissionDenied(errorHandler, repository);
  }
}
