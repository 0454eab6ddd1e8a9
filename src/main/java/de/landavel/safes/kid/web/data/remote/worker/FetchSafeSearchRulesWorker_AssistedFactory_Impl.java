/*
 * Adapts the safe-search worker factory to its assisted-factory interface. WorkManager supplies
 * the context and worker parameters at run time. The create method forwards them to the delegate,
 * which adds the injected dependencies and constructs the worker.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchSafeSearchRulesWorker_AssistedFactory_Impl implements FetchSafeSearchRulesWorker_AssistedFactory {
  private final FetchSafeSearchRulesWorker_Factory delegateFactory;

  FetchSafeSearchRulesWorker_AssistedFactory_Impl(FetchSafeSearchRulesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchSafeSearchRulesWorker create(Context context, WorkerParameters params) {
    // Each call yields a new worker, because the delegate asks its providers for dependencies on
    // every call instead of caching a worker.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchSafeSearchRulesWorker_AssistedFactory> create(
      FetchSafeSearchRulesWorker_Factory delegateFactory) {
    // Wraps a single Impl in an InstanceFactory, so every get on the returned provider hands back
    // that same factory object.
    return InstanceFactory.create(new FetchSafeSearchRulesWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FetchSafeSearchRulesWorker_AssistedFactory> createFactoryProvider(
      FetchSafeSearchRulesWorker_Factory delegateFactory) {
    // Same as create, except that it returns Dagger's internal Provider type instead of the
    // javax.inject one.
    return InstanceFactory.create(new FetchSafeSearchRulesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
