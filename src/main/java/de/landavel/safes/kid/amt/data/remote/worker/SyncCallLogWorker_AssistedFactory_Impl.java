/*
 * Implements the SyncCallLogWorker assisted factory by passing each create call to a
 * SyncCallLogWorker_Factory. That factory supplies the repository and HTTP client, so this class
 * only carries the runtime arguments.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncCallLogWorker_AssistedFactory_Impl implements SyncCallLogWorker_AssistedFactory {
  private final SyncCallLogWorker_Factory delegateFactory;

  SyncCallLogWorker_AssistedFactory_Impl(SyncCallLogWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncCallLogWorker create(Context context, WorkerParameters workerParameters) {
    // Each call produces a separate worker; nothing is cached between runs.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncCallLogWorker_AssistedFactory> create(
      SyncCallLogWorker_Factory delegateFactory) {
    // Both static helpers wrap a single new instance in an InstanceFactory, so the returned
    // provider always yields that one object.
    return InstanceFactory.create(new SyncCallLogWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncCallLogWorker_AssistedFactory> createFactoryProvider(
      SyncCallLogWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncCallLogWorker_AssistedFactory_Impl(delegateFactory));
  }
}
