/*
 * Adapts the web-filter worker factory to its assisted-factory interface. WorkManager passes the
 * context and worker parameters into create, and create hands them to the delegate. The delegate
 * then supplies the injected DAOs and HTTP client and constructs the worker.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchWebFilterRulesWorker_AssistedFactory_Impl implements FetchWebFilterRulesWorker_AssistedFactory {
  private final FetchWebFilterRulesWorker_Factory delegateFactory;

  FetchWebFilterRulesWorker_AssistedFactory_Impl(FetchWebFilterRulesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchWebFilterRulesWorker create(Context context, WorkerParameters params) {
    // Returns a new worker on each call, since the delegate fetches dependencies from its
    // providers every time.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchWebFilterRulesWorker_AssistedFactory> create(
      FetchWebFilterRulesWorker_Factory delegateFactory) {
    // One Impl is wrapped in an InstanceFactory, so every request for the assisted factory yields
    // that same object.
    return InstanceFactory.create(new FetchWebFilterRulesWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FetchWebFilterRulesWorker_AssistedFactory> createFactoryProvider(
      FetchWebFilterRulesWorker_Factory delegateFactory) {
    // Identical to create apart from returning Dagger's internal Provider type.
    return InstanceFactory.create(new FetchWebFilterRulesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
