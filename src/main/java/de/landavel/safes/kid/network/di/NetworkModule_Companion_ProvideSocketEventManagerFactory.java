/*
 * Supplies a SocketEventManager with no inputs, calling
 * NetworkModule.Companion.provideSocketEventManager on every get(); a SocketEventManager is one of
 * the inputs of the SocketManager factory in this package.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.socket.SocketEventManager;

public final class NetworkModule_Companion_ProvideSocketEventManagerFactory implements Factory<SocketEventManager> {
  @Override
  public SocketEventManager get() {
    return provideSocketEventManager();
  }

  public static NetworkModule_Companion_ProvideSocketEventManagerFactory create() {
    // One shared factory instance, created lazily when the holder class first loads; the factory
    // itself caches no SocketEventManager.
    return InstanceHolder.INSTANCE;
  }

  public static SocketEventManager provideSocketEventManager() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSocketEventManager());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideSocketEventManagerFactory INSTANCE = new NetworkModule_Companion_ProvideSocketEventManagerFactory();
  }
}
