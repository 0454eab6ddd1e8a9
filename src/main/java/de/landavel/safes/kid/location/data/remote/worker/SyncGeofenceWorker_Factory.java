/*
 * Builds SyncGeofenceWorker instances from the runtime Context and WorkerParameters plus three
 * injected dependencies: an HttpClient, a GeofenceHistoryDao and a LocationRepository. The
 * assisted factory impl calls get, which resolves each provider and forwards the results to
 * newInstance, which calls the worker's constructor. The factory stores only providers, never
 * resolved objects, so a single factory can serve any number of workers.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.location.data.local.dao.GeofenceHistoryDao;
import de.landavel.safes.kid.location.domain.repository.LocationRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

/**
 * Holds one provider per injected constructor parameter. Adding a dependency to the worker means
 * adding a field, a constructor argument and a get call here in the same position.
 */
public final class SyncGeofenceWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<GeofenceHistoryDao> geofenceHistoryDaoProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public SyncGeofenceWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<GeofenceHistoryDao> geofenceHistoryDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.geofenceHistoryDaoProvider = geofenceHistoryDaoProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * All three providers are resolved on each call, in constructor-argument order, so every worker
   * gets instances according to Dagger's scoping for each type.
   */
  public SyncGeofenceWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, clientProvider.get(), geofenceHistoryDaoProvider.get(), locationRepositoryProvider.get());
  }

  public static SyncGeofenceWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<GeofenceHistoryDao> geofenceHistoryDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SyncGeofenceWorker_Factory(clientProvider, geofenceHistoryDaoProvider, locationRepositoryProvider);
  }

  /**
   * The parameter order mirrors the SyncGeofenceWorker constructor exactly. Swapping the two DAO
   * or repository arguments would fail to compile only if their types differ, which they do here.
   */
  public static SyncGeofenceWorker newInstance(Context context, WorkerParameters params,
      HttpClient client, GeofenceHistoryDao geofenceHistoryDao,
      LocationRepository locationRepository) {
    return new SyncGeofenceWorker(context, params, client, geofenceHistoryDao, locationRepository);
  }
}
