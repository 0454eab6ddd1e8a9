/*
 * Implements the assisted factory for FetchSafeSearchDatabaseUpdateWorker by forwarding each
 * create call to a FetchSafeSearchDatabaseUpdateWorker_Factory that it holds for its whole
 * lifetime. The caller supplies the Context and WorkerParameters at run time, and the delegate
 * supplies the injected dependencies.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchSafeSearchDatabaseUpdateWorker_AssistedFactory_Impl implements FetchSafeSearchDatabaseUpdateWorker_AssistedFactory {
  private final FetchSafeSearchDatabaseUpdateWorker_Factory delegateFactory;

  FetchSafeSearchDatabaseUpdateWorker_AssistedFactory_Impl(
      FetchSafeSearchDatabaseUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchSafeSearchDatabaseUpdateWorker create(Context context, WorkerParameters params) {
    // Returns a new worker on every call, because the delegate resolves its providers again each
    // time.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchSafeSearchDatabaseUpdateWorker_AssistedFactory> create(
      FetchSafeSearchDatabaseUpdateWorker_Factory delegateFactory) {
    // InstanceFactory wraps one new instance, so the returned provider yields that same factory
    // object on every get; createFactoryProvider below does the same for the other Provider type.
    return InstanceFactory.create(new FetchSafeSearchDatabaseUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FetchSafeSearchDatabaseUpdateWorker_AssistedFactory> createFactoryProvider(
      FetchSafeSearchDatabaseUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSafeSearchDatabaseUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
