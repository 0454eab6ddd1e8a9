/*
 * Supplies a NetworkFactory that needs no inputs, calling
 * NetworkModule.Companion.provideDownloadNetworkFactory on each get() and rejecting a null result.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.http.NetworkFactory;

public final class NetworkModule_Companion_ProvideDownloadNetworkFactoryFactory implements Factory<NetworkFactory> {
  @Override
  public NetworkFactory get() {
    return provideDownloadNetworkFactory();
  }

  public static NetworkModule_Companion_ProvideDownloadNetworkFactoryFactory create() {
    // The factory is stateless, so one instance is shared. The holder class loads on the first
    // create() call, which makes initialization lazy and thread-safe under Java class-loading
    // rules.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkFactory provideDownloadNetworkFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideDownloadNetworkFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideDownloadNetworkFactoryFactory INSTANCE = new NetworkModule_Companion_ProvideDownloadNetworkFactoryFactory();
  }
}
