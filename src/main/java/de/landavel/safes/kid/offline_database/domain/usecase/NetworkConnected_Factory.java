/*
 * Builds NetworkConnected objects from an OfflineDatabaseRepository and an ErrorHandler. create
 * wraps two providers into a factory whose get resolves them and forwards to newInstance, which
 * calls the constructor directly.
 */
package de.landavel.safes.kid.offline_database.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;

import javax.inject.Provider;

public final class NetworkConnected_Factory implements Factory<NetworkConnected> {
  private final Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NetworkConnected_Factory(Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.offlineDatabaseRepositoryProvider = offlineDatabaseRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NetworkConnected get() {
    // Providers are resolved on every call, in the constructor's argument order: repository before
    // error handler. This is the reverse of the order used by CheckForUpdateOfflineDb's
    // constructor.
    return newInstance(offlineDatabaseRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static NetworkConnected_Factory create(
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new NetworkConnected_Factory(offlineDatabaseRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Lets the graph build the object without providers when both dependencies are already at hand.
   */
  public static NetworkConnected newInstance(OfflineDatabaseRepository offlineDatabaseRepository,
      ErrorHandler errorHandler) {
    return new NetworkConnected(offlineDatabaseRepository, errorHandler);
  }
}
