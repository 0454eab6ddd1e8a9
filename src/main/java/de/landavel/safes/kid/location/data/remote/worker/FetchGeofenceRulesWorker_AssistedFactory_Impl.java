/*
 * Implements the FetchGeofenceRulesWorker assisted factory by handing each create call to a
 * FetchGeofenceRulesWorker_Factory. That delegate supplies the HttpClient and GeofenceRuleDao,
 * while the caller supplies the Context and WorkerParameters. The static methods put a single
 * instance into a fixed provider for the Dagger graph.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchGeofenceRulesWorker_AssistedFactory_Impl implements FetchGeofenceRulesWorker_AssistedFactory {
  private final FetchGeofenceRulesWorker_Factory delegateFactory;

  FetchGeofenceRulesWorker_AssistedFactory_Impl(FetchGeofenceRulesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchGeofenceRulesWorker create(Context context, WorkerParameters params) {
    // No state is kept between calls. Each call returns a fresh worker built with dependencies
    // resolved now.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchGeofenceRulesWorker_AssistedFactory> create(
      FetchGeofenceRulesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchGeofenceRulesWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Returns the same kind of fixed provider as create, but typed as Dagger's internal Provider for
   * wiring that expects that type.
   */
  public static dagger.internal.Provider<FetchGeofenceRulesWorker_AssistedFactory> createFactoryProvider(
      FetchGeofenceRulesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchGeofenceRulesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
