/*
 * Supplies DeviceAdminManagerImpl instances, each built from the Context that its single provider
 * returns.
 */
package de.landavel.safes.kid.permission.device.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAdminManagerImpl_Factory implements Factory<DeviceAdminManagerImpl> {
  private final Provider<Context> contextProvider;

  public DeviceAdminManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceAdminManagerImpl get() {
    // A new manager is constructed on every call. The Context is fetched from the provider at this
    // point, not when the factory was created.
    return newInstance(contextProvider.get());
  }

  public static DeviceAdminManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceAdminManagerImpl_Factory(contextProvider);
  }

  public static DeviceAdminManagerImpl newInstance(Context context) {
    return new DeviceAdminManagerImpl(context);
  }
}
