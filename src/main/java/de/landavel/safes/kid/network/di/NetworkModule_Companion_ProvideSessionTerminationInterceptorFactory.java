/*
 * Supplies SessionTerminationInterceptor objects built from a SessionTerminationHandler, via
 * NetworkModule.Companion.provideSessionTerminationInterceptor and Dagger's null check. The same
 * handler type is also an input of the SocketManager factory in this package, so both the HTTP
 * interceptor path and the socket path depend on it.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.remote.interceptor.SessionTerminationInterceptor;
import de.landavel.safes.kid.network.domain.SessionTerminationHandler;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideSessionTerminationInterceptorFactory implements Factory<SessionTerminationInterceptor> {
  private final Provider<SessionTerminationHandler> sessionTerminationHandlerProvider;

  public NetworkModule_Companion_ProvideSessionTerminationInterceptorFactory(
      Provider<SessionTerminationHandler> sessionTerminationHandlerProvider) {
    this.sessionTerminationHandlerProvider = sessionTerminationHandlerProvider;
  }

  @Override
  public SessionTerminationInterceptor get() {
    // Reads the handler from the provider on each call. Whether the interceptor and the socket
    // manager see the same handler object depends on how that provider is scoped.
    return provideSessionTerminationInterceptor(sessionTerminationHandlerProvider.get());
  }

  public static NetworkModule_Companion_ProvideSessionTerminationInterceptorFactory create(
      Provider<SessionTerminationHandler> sessionTerminationHandlerProvider) {
    return new NetworkModule_Companion_ProvideSessionTerminationInterceptorFactory(sessionTerminationHandlerProvider);
  }

  public static SessionTerminationInterceptor provideSessionTerminationInterceptor(
      SessionTerminationHandler sessionTerminationHandler) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSessionTerminationInterceptor(sessionTerminationHandler));
  }
}
