/*
 * Builds AccessDeniedInterceptor objects around an AccessDenialHandler. The handler is requested
 * by its interface type, so whichever implementation the injection graph binds to that interface
 * is what the interceptor receives. get() resolves the provider on each call and passes the
 * handler to newInstance, which calls the constructor.
 */
package de.landavel.safes.kid.network.data.remote.interceptor;

import dagger.internal.Factory;

import de.landavel.safes.kid.network.domain.AccessDenialHandler;

import javax.inject.Provider;

public final class AccessDeniedInterceptor_Factory implements Factory<AccessDeniedInterceptor> {
  private final Provider<AccessDenialHandler> accessDenialHandlerProvider;

  public AccessDeniedInterceptor_Factory(
      Provider<AccessDenialHandler> accessDenialHandlerProvider) {
    this.accessDenialHandlerProvider = accessDenialHandlerProvider;
  }

  @Override
  public AccessDeniedInterceptor get() {
    return newInstance(accessDenialHandlerProvider.get());
  }

  public static AccessDeniedInterceptor_Factory create(
      Provider<AccessDenialHandler> accessDenialHandlerProvider) {
    return new AccessDeniedInterceptor_Factory(accessDenialHandlerProvider);
  }

  public static AccessDeniedInterceptor newInstance(AccessDenialHandler accessDenialHandler) {
    return new AccessDeniedInterceptor(accessDenialHandler);
  }
}
