/*
 * Creates SessionTerminationHandlerImpl objects from a Context provider stored once in the
 * constructor. Each get() resolves the provider and hands the result to newInstance, which runs
 * the constructor. Every call therefore yields a new handler, even when the Context itself is
 * shared.
 */
package de.landavel.safes.kid.network.data.handler;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTerminationHandlerImpl_Factory implements Factory<SessionTerminationHandlerImpl> {
  private final Provider<Context> contextProvider;

  public SessionTerminationHandlerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionTerminationHandlerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SessionTerminationHandlerImpl_Factory create(Provider<Context> contextProvider) {
    return new SessionTerminationHandlerImpl_Factory(contextProvider);
  }

  public static SessionTerminationHandlerImpl newInstance(Context context) {
    return new SessionTerminationHandlerImpl(context);
  }
}
