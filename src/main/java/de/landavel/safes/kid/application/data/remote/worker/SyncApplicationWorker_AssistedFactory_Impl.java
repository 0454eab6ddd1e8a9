package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the assisted-factory interface to the worker factory. Each create call yields a separate
 * worker.
 */
public final class SyncApplicationWorker_AssistedFactory_Impl implements SyncApplicationWorker_AssistedFactory {
  private final SyncApplicationWorker_Factory delegateFactory;

  SyncApplicationWorker_AssistedFactory_Impl(SyncApplicationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncApplicationWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<SyncApplicationWorker_AssistedFactory> create(
      SyncApplicationWorker_Factory delegateFactory) {
    // Wraps one Impl instance, so every get on the returned provider hands back that same object.
    return InstanceFactory.create(new SyncApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
