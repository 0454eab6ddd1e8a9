/*
 * Produces the HttpClient named general from a NetworkFactory, in the same shape as the download
 * client: the provider is read in get(), then NetworkModule.Companion.provideGeneralHttpClient
 * runs under Dagger's non-null check.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.http.NetworkFactory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideGeneralHttpClientFactory implements Factory<HttpClient> {
  private final Provider<NetworkFactory> networkFactoryProvider;

  public NetworkModule_Companion_ProvideGeneralHttpClientFactory(
      Provider<NetworkFactory> networkFactoryProvider) {
    this.networkFactoryProvider = networkFactoryProvider;
  }

  @Override
  public HttpClient get() {
    // Each call builds through the module method again. Since this factory caches nothing, any
    // sharing of one client has to come from a scoped wrapper around it.
    return provideGeneralHttpClient(networkFactoryProvider.get());
  }

  public static NetworkModule_Companion_ProvideGeneralHttpClientFactory create(
      Provider<NetworkFactory> networkFactoryProvider) {
    return new NetworkModule_Companion_ProvideGeneralHttpClientFactory(networkFactoryProvider);
  }

  public static HttpClient provideGeneralHttpClient(NetworkFactory networkFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideGeneralHttpClient(networkFactory));
  }
}
