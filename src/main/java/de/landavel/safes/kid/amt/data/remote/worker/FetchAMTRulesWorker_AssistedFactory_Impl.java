/*
 * Implements the assisted factory by forwarding each create call to a FetchAMTRulesWorker_Factory.
 * That factory adds the injected dependencies to the runtime Context and WorkerParameters.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchAMTRulesWorker_AssistedFactory_Impl implements FetchAMTRulesWorker_AssistedFactory {
  private final FetchAMTRulesWorker_Factory delegateFactory;

  FetchAMTRulesWorker_AssistedFactory_Impl(FetchAMTRulesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchAMTRulesWorker create(Context context, WorkerParameters workerParameters) {
    // No state is kept here, so every call yields a new worker built by the delegate.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<FetchAMTRulesWorker_AssistedFactory> create(
      FetchAMTRulesWorker_Factory delegateFactory) {
    // Wraps one instance in an InstanceFactory, so every get on the returned provider hands back
    // that same factory object.
    return InstanceFactory.create(new FetchAMTRulesWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, differing only in the provider type it returns to the caller.
   */
  public static dagger.internal.Provider<FetchAMTRulesWorker_AssistedFactory> createFactoryProvider(
      FetchAMTRulesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchAMTRulesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
