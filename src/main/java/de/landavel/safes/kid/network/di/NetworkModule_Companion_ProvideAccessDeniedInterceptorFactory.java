/*
 * Supplies AccessDeniedInterceptor objects by pulling an AccessDenialHandler from its provider and
 * passing it to the provide method on NetworkModule's companion. The static
 * provideAccessDeniedInterceptor wraps that call in Dagger's null check, so a null result fails
 * with NullPointerException instead of entering the graph.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.remote.interceptor.AccessDeniedInterceptor;
import de.landavel.safes.kid.network.domain.AccessDenialHandler;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideAccessDeniedInterceptorFactory implements Factory<AccessDeniedInterceptor> {
  private final Provider<AccessDenialHandler> accessDenialHandlerProvider;

  public NetworkModule_Companion_ProvideAccessDeniedInterceptorFactory(
      Provider<AccessDenialHandler> accessDenialHandlerProvider) {
    this.accessDenialHandlerProvider = accessDenialHandlerProvider;
  }

  @Override
  public AccessDeniedInterceptor get() {
    // Nothing is cached here: each get() asks the provider again and builds through the companion
    // method anew.
    return provideAccessDeniedInterceptor(accessDenialHandlerProvider.get());
  }

  public static NetworkModule_Companion_ProvideAccessDeniedInterceptorFactory create(
      Provider<AccessDenialHandler> accessDenialHandlerProvider) {
    return new NetworkModule_Companion_ProvideAccessDeniedInterceptorFactory(accessDenialHandlerProvider);
  }

  public static AccessDeniedInterceptor provideAccessDeniedInterceptor(
      AccessDenialHandler accessDenialHandler) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideAccessDeniedInterceptor(accessDenialHandler));
  }
}
