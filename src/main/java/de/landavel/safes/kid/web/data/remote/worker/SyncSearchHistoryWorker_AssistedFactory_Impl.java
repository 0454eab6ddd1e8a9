/*
 * Adapts the search-history worker factory to its assisted-factory interface. WorkManager supplies
 * the context and worker parameters, and create forwards them unchanged to the delegate. The
 * delegate adds the search-history DAO and HTTP client, then constructs the worker.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncSearchHistoryWorker_AssistedFactory_Impl implements SyncSearchHistoryWorker_AssistedFactory {
  private final SyncSearchHistoryWorker_Factory delegateFactory;

  SyncSearchHistoryWorker_AssistedFactory_Impl(SyncSearchHistoryWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncSearchHistoryWorker create(Context context, WorkerParameters params) {
    // Produces a new worker per call, with dependencies fetched fresh from the delegate's
    // providers each time.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncSearchHistoryWorker_AssistedFactory> create(
      SyncSearchHistoryWorker_Factory delegateFactory) {
    // Wraps one Impl in an InstanceFactory, so the graph always returns that same factory object.
    return InstanceFactory.create(new SyncSearchHistoryWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncSearchHistoryWorker_AssistedFactory> createFactoryProvider(
      SyncSearchHistoryWorker_Factory delegateFactory) {
    // Same as create, but typed as Dagger's internal Provider.
    return InstanceFactory.create(new SyncSearchHistoryWorker_AssistedFactory_Impl(delegateFactory));
  }
}
