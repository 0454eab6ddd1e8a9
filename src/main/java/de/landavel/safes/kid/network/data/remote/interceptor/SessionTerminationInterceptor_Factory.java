/*
 * Builds SessionTerminationInterceptor objects around a SessionTerminationHandler requested by
 * interface type, so the implementation bound in the graph decides what the interceptor gets.
 * create() wraps a provider into this factory, and get() feeds the resolved handler to
 * newInstance().
 */
package de.landavel.safes.kid.network.data.remote.interceptor;

import dagger.internal.Factory;

import de.landavel.safes.kid.network.domain.SessionTerminationHandler;

import javax.inject.Provider;

public final class SessionTerminationInterceptor_Factory implements Factory<SessionTerminationInterceptor> {
  private final Provider<SessionTerminationHandler> sessionTerminationHandlerProvider;

  public SessionTerminationInterceptor_Factory(
      Provider<SessionTerminationHandler> sessionTerminationHandlerProvider) {
    this.sessionTerminationHandlerProvider = sessionTerminationHandlerProvider;
  }

  @Override
  public SessionTerminationInterceptor get() {
    // Each call returns a new interceptor. Only the handler may be shared between interceptors,
    // depending on its provider's scope.
    return newInstance(sessionTerminationHandlerProvider.get());
  }

  public static SessionTerminationInterceptor_Factory create(
      Provider<SessionTerminationHandler> sessionTerminationHandlerProvider) {
    return new SessionTerminationInterceptor_Factory(sessionTerminationHandlerProvider);
  }

  public static SessionTerminationInterceptor newInstance(
      SessionTerminationHandler sessionTerminationHandler) {
    return new SessionTerminationInterceptor(sessionTerminationHandler);
  }
}
