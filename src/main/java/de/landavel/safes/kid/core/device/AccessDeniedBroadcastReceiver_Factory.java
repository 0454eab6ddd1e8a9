/*
 * Supplies AccessDeniedBroadcastReceiver instances for injection. get fetches an
 * AccessDeniedHandler from the stored provider on every call and passes it to newInstance, which
 * constructs a new receiver.
 */
package de.landavel.safes.kid.core.device;

import dagger.internal.Factory;

import de.landavel.safes.kid.core.domain.handler.AccessDeniedHandler;

import javax.inject.Provider;

public final class AccessDeniedBroadcastReceiver_Factory implements Factory<AccessDeniedBroadcastReceiver> {
  private final Provider<AccessDeniedHandler> accessDeniedHandlerProvider;

  public AccessDeniedBroadcastReceiver_Factory(
      Provider<AccessDeniedHandler> accessDeniedHandlerProvider) {
    this.accessDeniedHandlerProvider = accessDeniedHandlerProvider;
  }

  @Override
  public AccessDeniedBroadcastReceiver get() {
    // The handler is looked up on each get call rather than when the factory is built, so a
    // provider failure surfaces only when a receiver is requested.
    return newInstance(accessDeniedHandlerProvider.get());
  }

  public static AccessDeniedBroadcastReceiver_Factory create(
      Provider<AccessDeniedHandler> accessDeniedHandlerProvider) {
    return new AccessDeniedBroadcastReceiver_Factory(accessDeniedHandlerProvider);
  }

  public static AccessDeniedBroadcastReceiver newInstance(
      AccessDeniedHandler accessDeniedHandler) {
    return new AccessDeniedBroadcastReceiver(accessDeniedHandler);
  }
}
