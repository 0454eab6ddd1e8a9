/*
 * Creates OfflineDatabasesState objects from an ErrorHandler and an OfflineDatabaseManager. The
 * two providers are stored when the factory is built and are read only inside get(), which then
 * calls newInstance. Because of this, a factory can be created before either dependency is
 * available.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager;

import javax.inject.Provider;

public final class OfflineDatabasesState_Factory implements Factory<OfflineDatabasesState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the OfflineDatabaseManager that is passed to the use case as its second argument.
   */
  private final Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider;

  public OfflineDatabasesState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.offlineDatabaseManagerProvider = offlineDatabaseManagerProvider;
  }

  @Override
  public OfflineDatabasesState get() {
    // Resolves the error handler first and the database manager second, then builds a new
    // OfflineDatabasesState; two calls give two separate objects.
    return newInstance(errorHandlerProvider.get(), offlineDatabaseManagerProvider.get());
  }

  public static OfflineDatabasesState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider) {
    return new OfflineDatabasesState_Factory(errorHandlerProvider, offlineDatabaseManagerProvider);
  }

  public static OfflineDatabasesState newInstance(ErrorHandler errorHandler,
      OfflineDatabaseManager offlineDatabaseManager) {
    // Builds the use case from dependencies the caller already holds, skipping the providers
    // entirely.
    return new OfflineDatabasesState(errorHandler, offlineDatabaseManager);
  }
}
