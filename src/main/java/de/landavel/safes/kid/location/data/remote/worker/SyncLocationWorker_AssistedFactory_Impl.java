/*
 * Implements the SyncLocationWorker assisted factory by forwarding each create call to a
 * SyncLocationWorker_Factory. The delegate adds the injected HttpClient, LocationHistoryDao and
 * LocationRepository to the caller's Context and WorkerParameters. The static methods wrap one
 * instance in a fixed provider for the Dagger graph.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncLocationWorker_AssistedFactory_Impl implements SyncLocationWorker_AssistedFactory {
  private final SyncLocationWorker_Factory delegateFactory;

  SyncLocationWorker_AssistedFactory_Impl(SyncLocationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncLocationWorker create(Context context, WorkerParameters params) {
    // Keeps no state of its own. Each call produces a new worker with dependencies resolved now.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncLocationWorker_AssistedFactory> create(
      SyncLocationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncLocationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create except for its return type, Dagger's internal Provider.
   */
  public static dagger.internal.Provider<SyncLocationWorker_AssistedFactory> createFactoryProvider(
      SyncLocationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncLocationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
