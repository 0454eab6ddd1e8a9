/*
 * Implements the FetchConfigWorker assisted factory by forwarding each create call to a
 * FetchConfigWorker_Factory. The caller supplies the Context and WorkerParameters, and the
 * delegate adds the injected dependencies. The static methods wrap one such instance in a provider
 * for the Dagger graph.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchConfigWorker_AssistedFactory_Impl implements FetchConfigWorker_AssistedFactory {
  private final FetchConfigWorker_Factory delegateFactory;

  FetchConfigWorker_AssistedFactory_Impl(FetchConfigWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchConfigWorker create(Context context, WorkerParameters params) {
    // Each call returns a new worker, and the delegate pulls its dependencies from its providers
    // at this moment.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchConfigWorker_AssistedFactory> create(
      FetchConfigWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchConfigWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but is typed as Dagger's internal Provider, so either provider type
   * can be wired to the same instance.
   */
  public static dagger.internal.Provider<FetchConfigWorker_AssistedFactory> createFactoryProvider(
      FetchConfigWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchConfigWorker_AssistedFactory_Impl(delegateFactory));
  }
}
