/*
 * Adapts the web-history worker factory to its assisted-factory interface. WorkManager passes the
 * context and worker parameters into create, and create forwards them to the delegate. The
 * delegate supplies the web-history DAO and HTTP client and constructs the worker.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncWebHistoryWorker_AssistedFactory_Impl implements SyncWebHistoryWorker_AssistedFactory {
  private final SyncWebHistoryWorker_Factory delegateFactory;

  SyncWebHistoryWorker_AssistedFactory_Impl(SyncWebHistoryWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncWebHistoryWorker create(Context context, WorkerParameters params) {
    // Each call gives a new worker, because the delegate asks its providers for dependencies anew.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncWebHistoryWorker_AssistedFactory> create(
      SyncWebHistoryWorker_Factory delegateFactory) {
    // One Impl is wrapped in an InstanceFactory, so every request for the assisted factory yields
    // the same object.
    return InstanceFactory.create(new SyncWebHistoryWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncWebHistoryWorker_AssistedFactory> createFactoryProvider(
      SyncWebHistoryWorker_Factory delegateFactory) {
    // Matches create except for returning Dagger's internal Provider type.
    return InstanceFactory.create(new SyncWebHistoryWorker_AssistedFactory_Impl(delegateFactory));
  }
}
