/*
 * Builds SetSetupState objects from an ErrorHandler and a PermissionRepository. Both providers are
 * stored at construction. Each get() reads each provider once and passes the results to
 * newInstance, which callers holding ready dependencies can also call directly.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class SetSetupState_Factory implements Factory<SetSetupState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public SetSetupState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public SetSetupState get() {
    // Providers are read in constructor argument order, error handler first. Every get() call
    // produces a new SetSetupState.
    return newInstance(errorHandlerProvider.get(), permissionRepositoryProvider.get());
  }

  public static SetSetupState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new SetSetupState_Factory(errorHandlerProvider, permissionRepositoryProvider);
  }

  public static SetSetupState newInstance(ErrorHandler errorHandler,
      PermissionRepository permissionRepository) {
    return new SetSetupState(errorHandler, permissionRepository);
  }
}
