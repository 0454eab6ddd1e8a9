/*
 * Implements the SyncSMSLogWorker assisted factory by forwarding each create call to
 * SyncSMSLogWorker_Factory. That factory resolves the repository and HTTP client and joins them
 * with the runtime arguments.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncSMSLogWorker_AssistedFactory_Impl implements SyncSMSLogWorker_AssistedFactory {
  private final SyncSMSLogWorker_Factory delegateFactory;

  SyncSMSLogWorker_AssistedFactory_Impl(SyncSMSLogWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncSMSLogWorker create(Context context, WorkerParameters workerParameters) {
    // Holds no state of its own, so each call gives a new worker.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncSMSLogWorker_AssistedFactory> create(
      SyncSMSLogWorker_Factory delegateFactory) {
    // Wraps a single new instance in an InstanceFactory; the returned provider yields that same
    // instance on every get.
    return InstanceFactory.create(new SyncSMSLogWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncSMSLogWorker_AssistedFactory> createFactoryProvider(
      SyncSMSLogWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncSMSLogWorker_AssistedFactory_Impl(delegateFactory));
  }
}
