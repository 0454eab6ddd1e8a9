/*
 * Creates SetBackgroundLocationPermissionRequested use cases from an ErrorHandler provider and a
 * PermissionRepository provider. Unlike the sibling factories, the repository field here is named
 * permissionRepositoryProvider, but its role is the same. get resolves both providers on each call
 * and passes the results, handler first, to newInstance.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class SetBackgroundLocationPermissionRequested_Factory implements Factory<SetBackgroundLocationPermissionRequested> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public SetBackgroundLocationPermissionRequested_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public SetBackgroundLocationPermissionRequested get() {
    // Resolves both providers and builds a fresh use case. Nothing carries over from earlier
    // calls.
    return newInstance(errorHandlerProvider.get(), permissionRepositoryProvider.get());
  }

  public static SetBackgroundLocationPermissionRequested_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new SetBackgroundLocationPermissionRequested_Factory(errorHandlerProvider, permissionRepositoryProvider);
  }

  /**
   * Builds the use case from dependencies already resolved, bypassing the stored providers.
   */
  public static SetBackgroundLocationPermissionRequested newInstance(ErrorHandler errorHandler,
      PermissionRepository permissionRepository) {
    return new SetBackgroundLocationPermissionRequested(errorHandler, permissionRepository);
  }
}
