/*
 * Builds NetworkRepositoryImpl instances for Dagger: get() pulls a SocketManager from the held
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package de.landavel.safes.kid.network.data.repository;

import dagger.internal.Factory;

import de.landavel.safes.kid.network.domain.manager.SocketManager;

import javax.inject.Provider;

public final class NetworkRepositoryImpl_Factory implements Factory<NetworkRepositoryImpl> {
  /**
   * Source of the repository's only dependency. It is read on every get(), so the factory keeps no
   * repository or socket manager between calls.
   */
  private final Provider<SocketManager> socketManagerProvider;

  public NetworkRepositoryImpl_Factory(Provider<SocketManager> socketManagerProvider) {
    this.socketManagerProvider = socketManagerProvider;
  }

  @Override
  public NetworkRepositoryImpl get() {
    return newInstance(socketManagerProvider.get());
  }

  public static NetworkRepositoryImpl_Factory create(Provider<SocketManager> socketManagerProvider) {
    return new NetworkRepositoryImpl_Factory(socketManagerProvider);
  }

  public static NetworkRepositoryImpl newInstance(SocketManager socketManager) {
    return new NetworkRepositoryImpl(socketManager);
  }
}
