/*
 * Implements the assisted factory for FetchWebFilterDatabaseWorker by handing the caller's Context
 * and WorkerParameters to a held FetchWebFilterDatabaseWorker_Factory, which adds the injected
 * dependencies. Both static methods wrap one new instance in InstanceFactory, so the provider they
 * return gives back the same object on every get.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchWebFilterDatabaseWorker_AssistedFactory_Impl implements FetchWebFilterDatabaseWorker_AssistedFactory {
  private final FetchWebFilterDatabaseWorker_Factory delegateFactory;

  FetchWebFilterDatabaseWorker_AssistedFactory_Impl(
      FetchWebFilterDatabaseWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchWebFilterDatabaseWorker create(Context context, WorkerParameters params) {
    // Each call yields a fresh worker, because the delegate resolves its providers anew.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchWebFilterDatabaseWorker_AssistedFactory> create(
      FetchWebFilterDatabaseWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchWebFilterDatabaseWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FetchWebFilterDatabaseWorker_AssistedFactory> createFactoryProvider(
      FetchWebFilterDatabaseWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchWebFilterDatabaseWorker_AssistedFactory_Impl(delegateFactory));
  }
}
