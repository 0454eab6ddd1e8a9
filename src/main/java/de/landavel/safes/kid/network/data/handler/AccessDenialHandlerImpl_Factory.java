/*
 * Creates AccessDenialHandlerImpl objects from a Context provider. get() reads a Context from the
 * provider on each call and passes it to newInstance, which calls the constructor. create() wraps
 * a provider into this factory, and newInstance serves callers already holding a Context.
 */
package de.landavel.safes.kid.network.data.handler;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessDenialHandlerImpl_Factory implements Factory<AccessDenialHandlerImpl> {
  private final Provider<Context> contextProvider;

  public AccessDenialHandlerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessDenialHandlerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AccessDenialHandlerImpl_Factory create(Provider<Context> contextProvider) {
    return new AccessDenialHandlerImpl_Factory(contextProvider);
  }

  public static AccessDenialHandlerImpl newInstance(Context context) {
    return new AccessDenialHandlerImpl(context);
  }
}
