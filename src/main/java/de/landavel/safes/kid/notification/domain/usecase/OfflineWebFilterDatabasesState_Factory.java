/*
 * Supplies OfflineWebFilterDatabasesState objects to Dagger, pairing an ErrorHandler with an
 * OfflineDatabaseManager. The two providers are kept from construction or create(), and nothing is
 * resolved until get() is called. get() then obtains one value from each provider and passes them
 * to newInstance, which calls the OfflineWebFilterDatabasesState constructor.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager;

import javax.inject.Provider;

public final class OfflineWebFilterDatabasesState_Factory implements Factory<OfflineWebFilterDatabasesState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider;

  public OfflineWebFilterDatabasesState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.offlineDatabaseManagerProvider = offlineDatabaseManagerProvider;
  }

  @Override
  public OfflineWebFilterDatabasesState get() {
    // A fresh OfflineWebFilterDatabasesState is built per call. Whether the ErrorHandler and
    // OfflineDatabaseManager are shared depends only on their providers.
    return newInstance(errorHandlerProvider.get(), offlineDatabaseManagerProvider.get());
  }

  /**
   * Only stores the providers. No dependency is created until get() is invoked.
   */
  public static OfflineWebFilterDatabasesState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider) {
    return new OfflineWebFilterDatabasesState_Factory(errorHandlerProvider, offlineDatabaseManagerProvider);
  }

  /**
   * Lets callers that already own both dependencies skip the providers. The argument order must
   * match the target constructor.
   */
  public static OfflineWebFilterDatabasesState newInstance(ErrorHandler errorHandler,
      OfflineDatabaseManager offlineDatabaseManager) {
    return new OfflineWebFilterDatabasesState(errorHandler, offlineDatabaseManager);
  }
}
