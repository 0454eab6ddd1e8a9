/*
 * Assembles a NetworkFactory from four interceptors: Chucker, auth, session-termination and
 * access-denied. get() resolves each provider and passes the results to
 * NetworkModule.Companion.provideNetworkFactory, returning its non-null result. The other
 * factories in this package build those interceptors from a CredentialRepository, a
 * SessionTerminationHandler and an AccessDenialHandler.
 */
package de.landavel.safes.kid.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.http.NetworkFactory;
import de.landavel.safes.kid.network.data.remote.interceptor.AccessDeniedInterceptor;
import de.landavel.safes.kid.network.data.remote.interceptor.AuthInterceptor;
import de.landavel.safes.kid.network.data.remote.interceptor.SessionTerminationInterceptor;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideNetworkFactoryFactory implements Factory<NetworkFactory> {
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<SessionTerminationInterceptor> sessionTerminationInterceptorProvider;

  private final Provider<AccessDeniedInterceptor> accessDeniedInterceptorProvider;

  /**
   * Only stores the providers without calling them, so constructing this factory resolves nothing
   * in the graph.
   */
  public NetworkModule_Companion_ProvideNetworkFactoryFactory(
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<SessionTerminationInterceptor> sessionTerminationInterceptorProvider,
      Provider<AccessDeniedInterceptor> accessDeniedInterceptorProvider) {
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.sessionTerminationInterceptorProvider = sessionTerminationInterceptorProvider;
    this.accessDeniedInterceptorProvider = accessDeniedInterceptorProvider;
  }

  @Override
  public NetworkFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in the order Chucker,
    // auth, session termination, access denied. If one throws, the later ones are never asked and
    // no NetworkFactory is built.
    return provideNetworkFactory(chuckerInterceptorProvider.get(), authInterceptorProvider.get(), sessionTerminationInterceptorProvider.get(), accessDeniedInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkFactoryFactory create(
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<SessionTerminationInterceptor> sessionTerminationInterceptorProvider,
      Provider<AccessDeniedInterceptor> accessDeniedInterceptorProvider) {
    return new NetworkModule_Companion_ProvideNetworkFactoryFactory(chuckerInterceptorProvider, authInterceptorProvider, sessionTerminationInterceptorProvider, accessDeniedInterceptorProvider);
  }

  public static NetworkFactory provideNetworkFactory(ChuckerInterceptor chuckerInterceptor,
      AuthInterceptor authInterceptor, SessionTerminationInterceptor sessionTerminationInterceptor,
      AccessDeniedInterceptor accessDeniedInterceptor) {
    // Static path that skips the providers, so a caller can pass the four interceptors directly;
    // the null check still applies.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideNetworkFactory(chuckerInterceptor, authInterceptor, sessionTerminationInterceptor, accessDeniedInterceptor));
  }
}
