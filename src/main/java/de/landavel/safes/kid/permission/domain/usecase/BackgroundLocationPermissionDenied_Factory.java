/*
 * Creates BackgroundLocationPermissionDenied use-case objects from an ErrorHandler provider and a
 * PermissionRepository provider. Both providers are held unchanged. They are resolved together
 * inside get, which hands the results to newInstance with the error handler first and the
 * repository second.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class BackgroundLocationPermissionDenied_Factory implements Factory<BackgroundLocationPermissionDenied> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionRepository> repositoryProvider;

  public BackgroundLocationPermissionDenied_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BackgroundLocationPermissionDenied get() {
    // Each call resolves both providers and builds a separate use-case object. The factory caches
    // nothing between calls.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static BackgroundLocationPermissionDenied_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    return new BackgroundLocationPermissionDenied_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without any providers.
   */
  public static BackgroundLocationPermissionDenied newInstance(ErrorHandler errorHandler,
      PermissionRepository repository) {
    return new BackgroundLocationPermissionDenied(errorHandler, repository);
  }
}
