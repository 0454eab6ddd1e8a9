/*
 * Produces an HttpClient from a NetworkFactory via NetworkModule.Companion.provideHttpClient, with
 * the same provider-then-null-check path as the general and download client factories.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.http.NetworkFactory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<NetworkFactory> networkFactoryProvider;

  public NetworkModule_Companion_ProvideHttpClientFactory(
      Provider<NetworkFactory> networkFactoryProvider) {
    this.networkFactoryProvider = networkFactoryProvider;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(networkFactoryProvider.get());
  }

  public static NetworkModule_Companion_ProvideHttpClientFactory create(
      Provider<NetworkFactory> networkFactoryProvider) {
    return new NetworkModule_Companion_ProvideHttpClientFactory(networkFactoryProvider);
  }

  /**
   * The returned client is whatever the module method builds from the given factory; a null return
   * throws NullPointerException here rather than being injected.
   */
  public static HttpClient provideHttpClient(NetworkFactory networkFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideHttpClient(networkFactory));
  }
}
