/*
 * Creates the NetworkFactory named general from a single ChuckerInterceptor, unlike the variant
 * that also takes auth, session-termination and access-denied interceptors. get() obtains the
 * interceptor, then calls NetworkModule.Companion.provideGeneralNetworkFactory, and a null return
 * raises NullPointerException.
 */
package de.landavel.safes.kid.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.http.NetworkFactory;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideGeneralNetworkFactoryFactory implements Factory<NetworkFactory> {
  /**
   * The only dependency. Its get() runs before the module method, so a failure building the
   * interceptor surfaces before any NetworkFactory work begins.
   */
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_Companion_ProvideGeneralNetworkFactoryFactory(
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public NetworkFactory get() {
    return provideGeneralNetworkFactory(chuckerInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideGeneralNetworkFactoryFactory create(
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkModule_Companion_ProvideGeneralNetworkFactoryFactory(chuckerInterceptorProvider);
  }

  public static NetworkFactory provideGeneralNetworkFactory(ChuckerInterceptor chuckerInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideGeneralNetworkFactory(chuckerInterceptor));
  }
}
