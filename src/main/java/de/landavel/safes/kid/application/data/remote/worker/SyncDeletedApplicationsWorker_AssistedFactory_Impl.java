package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the assisted-factory interface to the worker factory. Each create call yields a separate
 * worker with dependencies fetched at that moment.
 */
public final class SyncDeletedApplicationsWorker_AssistedFactory_Impl implements SyncDeletedApplicationsWorker_AssistedFactory {
  private final SyncDeletedApplicationsWorker_Factory delegateFactory;

  SyncDeletedApplicationsWorker_AssistedFactory_Impl(
      SyncDeletedApplicationsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncDeletedApplicationsWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<SyncDeletedApplicationsWorker_AssistedFactory> create(
      SyncDeletedApplicationsWorker_Factory delegateFactory) {
    // Wraps one Impl instance, so every get on the returned provider hands back that same object.
    return InstanceFactory.create(new SyncDeletedApplicationsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
