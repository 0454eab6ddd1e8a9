/*
 * Produces the Ktor HttpClient named for downloads: get() takes a NetworkFactory from its provider
 * and hands it to NetworkModule.Companion.provideDownloadHttpClient, whose result must be
 * non-null.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.http.NetworkFactory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideDownloadHttpClientFactory implements Factory<HttpClient> {
  /**
   * The class does not choose among NetworkFactory instances. Whatever this provider returns is
   * used, so the wiring that creates the provider decides which factory feeds the download client.
   */
  private final Provider<NetworkFactory> networkFactoryProvider;

  public NetworkModule_Companion_ProvideDownloadHttpClientFactory(
      Provider<NetworkFactory> networkFactoryProvider) {
    this.networkFactoryProvider = networkFactoryProvider;
  }

  @Override
  public HttpClient get() {
    return provideDownloadHttpClient(networkFactoryProvider.get());
  }

  public static NetworkModule_Companion_ProvideDownloadHttpClientFactory create(
      Provider<NetworkFactory> networkFactoryProvider) {
    return new NetworkModule_Companion_ProvideDownloadHttpClientFactory(networkFactoryProvider);
  }

  public static HttpClient provideDownloadHttpClient(NetworkFactory networkFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideDownloadHttpClient(networkFactory));
  }
}
