/*
 * Implements the worker's assisted factory by forwarding each create call to
 * SyncBatteryWorker_Factory, which adds the repository and HTTP client. Both static methods wrap a
 * single new instance in Dagger's InstanceFactory, so the graph returns that same object on every
 * request.
 */
package de.landavel.safes.kid.battery.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncBatteryWorker_AssistedFactory_Impl implements SyncBatteryWorker_AssistedFactory {
  private final SyncBatteryWorker_Factory delegateFactory;

  SyncBatteryWorker_AssistedFactory_Impl(SyncBatteryWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncBatteryWorker create(Context context, WorkerParameters params) {
    // Only WorkManager's per-run context and parameters pass through here.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncBatteryWorker_AssistedFactory> create(
      SyncBatteryWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncBatteryWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncBatteryWorker_AssistedFactory> createFactoryProvider(
      SyncBatteryWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncBatteryWorker_AssistedFactory_Impl(delegateFactory));
  }
}
