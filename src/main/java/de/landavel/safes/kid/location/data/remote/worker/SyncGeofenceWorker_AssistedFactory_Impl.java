/*
 * Implements the SyncGeofenceWorker assisted factory by delegating each create call to a
 * SyncGeofenceWorker_Factory. The delegate adds the injected HttpClient, GeofenceHistoryDao and
 * LocationRepository to the caller's Context and WorkerParameters. The static methods wrap one
 * instance in a fixed provider for the Dagger graph.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncGeofenceWorker_AssistedFactory_Impl implements SyncGeofenceWorker_AssistedFactory {
  private final SyncGeofenceWorker_Factory delegateFactory;

  SyncGeofenceWorker_AssistedFactory_Impl(SyncGeofenceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncGeofenceWorker create(Context context, WorkerParameters params) {
    // Each call yields a new worker. The delegate fetches all three dependencies from their
    // providers at this point.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncGeofenceWorker_AssistedFactory> create(
      SyncGeofenceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncGeofenceWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Behaves like create but returns Dagger's internal Provider type.
   */
  public static dagger.internal.Provider<SyncGeofenceWorker_AssistedFactory> createFactoryProvider(
      SyncGeofenceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncGeofenceWorker_AssistedFactory_Impl(delegateFactory));
  }
}
