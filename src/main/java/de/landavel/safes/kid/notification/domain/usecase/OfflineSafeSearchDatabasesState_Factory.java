/*
 * Supplies OfflineSafeSearchDatabasesState objects to Dagger, pairing an ErrorHandler with an
 * OfflineDatabaseManager. The two providers are stored when the factory is built, either directly
 * or via create(). Nothing is resolved until get() runs. get() asks each provider once and passes
 * both results to newInstance, which is the single call site of the
 * OfflineSafeSearchDatabasesState constructor.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager;

import javax.inject.Provider;

public final class OfflineSafeSearchDatabasesState_Factory implements Factory<OfflineSafeSearchDatabasesState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider;

  public OfflineSafeSearchDatabasesState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.offlineDatabaseManagerProvider = offlineDatabaseManagerProvider;
  }

  @Override
  public OfflineSafeSearchDatabasesState get() {
    // The error handler provider is called before the database manager provider, and a new
    // OfflineSafeSearchDatabasesState is returned each time.
    return newInstance(errorHandlerProvider.get(), offlineDatabaseManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers in a new factory, without resolving them.
   */
  public static OfflineSafeSearchDatabasesState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider) {
    return new OfflineSafeSearchDatabasesState_Factory(errorHandlerProvider, offlineDatabaseManagerProvider);
  }

  /**
   * Direct construction path for code that already has both objects. The parameter order mirrors
   * the target constructor.
   */
  public static OfflineSafeSearchDatabasesState newInstance(ErrorHandler errorHandler,
      OfflineDatabaseManager offlineDatabaseManager) {
    return new OfflineSafeSearchDatabasesState(errorHandler, offlineDatabaseManager);
  }
}
