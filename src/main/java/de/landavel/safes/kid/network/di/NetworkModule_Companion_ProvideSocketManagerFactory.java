/*
 * Builds the SocketManager from three inputs: a SocketEventManager, an AndroidNetworkManager and a
 * SessionTerminationHandler. get() resolves them in that order and passes them to
 * NetworkModule.Companion.provideSocketManager, whose result must be non-null. A SocketManager is
 * in turn the only input of NetworkRepositoryImpl_Factory, so this factory sits between the socket
 * and session handlers and the repository.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.socket.SocketEventManager;
import de.landavel.safes.kid.network.domain.SessionTerminationHandler;
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager;
import de.landavel.safes.kid.network.domain.manager.SocketManager;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideSocketManagerFactory implements Factory<SocketManager> {
  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<AndroidNetworkManager> androidNetworkManagerProvider;

  private final Provider<SessionTerminationHandler> sessionTerminationHandlerProvider;

  /**
   * Only stores the three providers; none is read until get().
   */
  public NetworkModule_Companion_ProvideSocketManagerFactory(
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<AndroidNetworkManager> androidNetworkManagerProvider,
      Provider<SessionTerminationHandler> sessionTerminationHandlerProvider) {
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.androidNetworkManagerProvider = androidNetworkManagerProvider;
    this.sessionTerminationHandlerProvider = sessionTerminationHandlerProvider;
  }

  @Override
  public SocketManager get() {
    // Providers are queried left to right. An exception from an earlier provider stops the later
    // ones from being called, and no SocketManager is made.
    return provideSocketManager(socketEventManagerProvider.get(), androidNetworkManagerProvider.get(), sessionTerminationHandlerProvider.get());
  }

  public static NetworkModule_Companion_ProvideSocketManagerFactory create(
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<AndroidNetworkManager> androidNetworkManagerProvider,
      Provider<SessionTerminationHandler> sessionTerminationHandlerProvider) {
    return new NetworkModule_Companion_ProvideSocketManagerFactory(socketEventManagerProvider, androidNetworkManagerProvider, sessionTerminationHandlerProvider);
  }

  public static SocketManager provideSocketManager(SocketEventManager socketEventManager,
      AndroidNetworkManager androidNetworkManager,
      SessionTerminationHandler sessionTerminationHandler) {
    // A null return from the module method throws NullPointerException here, so callers of this
    // method never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSocketManager(socketEventManager, androidNetworkManager, sessionTerminationHandler));
  }
}
