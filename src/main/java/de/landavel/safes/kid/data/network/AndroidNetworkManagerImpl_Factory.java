/*
 * Supplies AndroidNetworkManagerImpl instances to Dagger, each built around an
 * AndroidNetworkStateManager that is resolved from the stored provider only when get is called.
 */
package de.landavel.safes.kid.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidNetworkManagerImpl_Factory implements Factory<AndroidNetworkManagerImpl> {
  private final Provider<AndroidNetworkStateManager> androidNetworkStateManagerProvider;

  public AndroidNetworkManagerImpl_Factory(
      Provider<AndroidNetworkStateManager> androidNetworkStateManagerProvider) {
    this.androidNetworkStateManagerProvider = androidNetworkStateManagerProvider;
  }

  @Override
  public AndroidNetworkManagerImpl get() {
    // A new manager is constructed on each call; whether it shares a state manager with earlier
    // ones depends solely on that provider's scope.
    return newInstance(androidNetworkStateManagerProvider.get());
  }

  public static AndroidNetworkManagerImpl_Factory create(
      Provider<AndroidNetworkStateManager> androidNetworkStateManagerProvider) {
    return new AndroidNetworkManagerImpl_Factory(androidNetworkStateManagerProvider);
  }

  public static AndroidNetworkManagerImpl newInstance(
      AndroidNetworkStateManager androidNetworkStateManager) {
    return new AndroidNetworkManagerImpl(androidNetworkStateManager);
  }
}
