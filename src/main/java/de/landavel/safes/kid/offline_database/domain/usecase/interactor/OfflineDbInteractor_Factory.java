/*
 * Assembles an OfflineDbInteractor from the two offline-database use cases, NetworkConnected and
 * CheckForUpdateOfflineDb, each reached through its own provider. Because the graph supplies those
 * use cases through providers, a get here may in turn build each use case with its own repository
 * and error handler.
 */
package de.landavel.safes.kid.offline_database.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.offline_database.domain.usecase.CheckForUpdateOfflineDb;
import de.landavel.safes.kid.offline_database.domain.usecase.NetworkConnected;

import javax.inject.Provider;

public final class OfflineDbInteractor_Factory implements Factory<OfflineDbInteractor> {
  private final Provider<NetworkConnected> networkConnectedProvider;

  private final Provider<CheckForUpdateOfflineDb> checkForUpdateOfflineDbProvider;

  public OfflineDbInteractor_Factory(Provider<NetworkConnected> networkConnectedProvider,
      Provider<CheckForUpdateOfflineDb> checkForUpdateOfflineDbProvider) {
    this.networkConnectedProvider = networkConnectedProvider;
    this.checkForUpdateOfflineDbProvider = checkForUpdateOfflineDbProvider;
  }

  @Override
  public OfflineDbInteractor get() {
    // Resolves the network use case before the update use case, matching the interactor
    // constructor's parameter order. Nothing is cached, so repeated calls return whatever the
    // providers yield.
    return newInstance(networkConnectedProvider.get(), checkForUpdateOfflineDbProvider.get());
  }

  public static OfflineDbInteractor_Factory create(
      Provider<NetworkConnected> networkConnectedProvider,
      Provider<CheckForUpdateOfflineDb> checkForUpdateOfflineDbProvider) {
    return new OfflineDbInteractor_Factory(networkConnectedProvider, checkForUpdateOfflineDbProvider);
  }

  public static OfflineDbInteractor newInstance(NetworkConnected networkConnected,
      CheckForUpdateOfflineDb checkForUpdateOfflineDb) {
    return new OfflineDbInteractor(networkConnected, checkForUpdateOfflineDb);
  }
}
