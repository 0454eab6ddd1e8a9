/*
 * Produces SetNeedToOpenBgLocationAppSettings use cases by pairing an ErrorHandler with a
 * PermissionRepository. The two providers are only stored when the factory is built. They are
 * queried in get, and newInstance passes the values to the constructor with the handler before the
 * repository.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class SetNeedToOpenBgLocationAppSettings_Factory implements Factory<SetNeedToOpenBgLocationAppSettings> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionRepository> repositoryProvider;

  public SetNeedToOpenBgLocationAppSettings_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetNeedToOpenBgLocationAppSettings get() {
    // Each call resolves both dependencies at that moment and returns a new use-case object.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetNeedToOpenBgLocationAppSettings_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> repositoryProvider) {
    return new SetNeedToOpenBgLocationAppSettings_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Constructs the use case directly when both dependencies are already available, with no
   * provider lookups.
   */
  public static SetNeedToOpenBgLocationAppSettings newInstance(ErrorHandler errorHandler,
      PermissionRepository repository) {
    return new SetNeedToOpenBgLocationAppSettings(errorHandler, repository);
  }
}
