/*
 * Creates PermissionsState use cases, each built from an ErrorHandler and a PermissionRepository.
 * The two providers stored at construction are resolved only inside get. The values then reach the
 * constructor through newInstance in the same order.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class PermissionsState_Factory implements Factory<PermissionsState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionRepository> repositoryProvider;

  public PermissionsState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PermissionsState get() {
    // Every call yields a new PermissionsState object, built from whatever the providers return at
    // that time.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static PermissionsState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    return new PermissionsState_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from dependencies already resolved.
   */
  public static PermissionsState newInstance(ErrorHandler errorHandler,
      PermissionRepository repository) {
    return new PermissionsState(errorHandler, repository);
  }
}
