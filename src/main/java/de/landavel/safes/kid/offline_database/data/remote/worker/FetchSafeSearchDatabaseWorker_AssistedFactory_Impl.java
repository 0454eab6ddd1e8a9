/*
 * Implements the assisted factory for FetchSafeSearchDatabaseWorker by passing the caller's
 * Context and WorkerParameters to a held FetchSafeSearchDatabaseWorker_Factory, which adds the
 * injected dependencies. Both static methods wrap a single new instance in InstanceFactory, so
 * every get on the returned provider yields that same object.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchSafeSearchDatabaseWorker_AssistedFactory_Impl implements FetchSafeSearchDatabaseWorker_AssistedFactory {
  private final FetchSafeSearchDatabaseWorker_Factory delegateFactory;

  FetchSafeSearchDatabaseWorker_AssistedFactory_Impl(
      FetchSafeSearchDatabaseWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchSafeSearchDatabaseWorker create(Context context, WorkerParameters params) {
    // Produces a fresh worker on each call, because the delegate resolves its providers every time
    // it runs.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchSafeSearchDatabaseWorker_AssistedFactory> create(
      FetchSafeSearchDatabaseWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSafeSearchDatabaseWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FetchSafeSearchDatabaseWorker_AssistedFactory> createFactoryProvider(
      FetchSafeSearchDatabaseWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSafeSearchDatabaseWorker_AssistedFactory_Impl(delegateFactory));
  }
}
