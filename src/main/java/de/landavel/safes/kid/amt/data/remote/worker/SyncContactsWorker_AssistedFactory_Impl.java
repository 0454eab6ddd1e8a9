/*
 * Implements the SyncContactsWorker assisted factory by delegating each create call to
 * SyncContactsWorker_Factory. That factory adds the HTTP client, the only injected dependency this
 * worker takes.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncContactsWorker_AssistedFactory_Impl implements SyncContactsWorker_AssistedFactory {
  private final SyncContactsWorker_Factory delegateFactory;

  SyncContactsWorker_AssistedFactory_Impl(SyncContactsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncContactsWorker create(Context context, WorkerParameters workerParameters) {
    // Returns a new worker per call; the delegate resolves the client anew each time.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncContactsWorker_AssistedFactory> create(
      SyncContactsWorker_Factory delegateFactory) {
    // Wraps one instance in an InstanceFactory, so every get on the provider returns that same
    // factory.
    return InstanceFactory.create(new SyncContactsWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncContactsWorker_AssistedFactory> createFactoryProvider(
      SyncContactsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncContactsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
