/*
 * Implements the assisted factory for FetchWebFilterDatabaseUpdateWorker by forwarding each create
 * call to a FetchWebFilterDatabaseUpdateWorker_Factory held for the lifetime of this object. The
 * caller provides the Context and WorkerParameters, and the delegate adds the injected
 * dependencies. Both static methods wrap one new instance in InstanceFactory, so the returned
 * provider hands back that same factory on every get.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchWebFilterDatabaseUpdateWorker_AssistedFactory_Impl implements FetchWebFilterDatabaseUpdateWorker_AssistedFactory {
  private final FetchWebFilterDatabaseUpdateWorker_Factory delegateFactory;

  FetchWebFilterDatabaseUpdateWorker_AssistedFactory_Impl(
      FetchWebFilterDatabaseUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchWebFilterDatabaseUpdateWorker create(Context context, WorkerParameters params) {
    // Returns a new worker on every call; the delegate fetches its dependencies again each time.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchWebFilterDatabaseUpdateWorker_AssistedFactory> create(
      FetchWebFilterDatabaseUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchWebFilterDatabaseUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FetchWebFilterDatabaseUpdateWorker_AssistedFactory> createFactoryProvider(
      FetchWebFilterDatabaseUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchWebFilterDatabaseUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
