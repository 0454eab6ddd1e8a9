/*
 * Builds SyncLocationWorker instances from the runtime Context and WorkerParameters plus an
 * HttpClient, a LocationHistoryDao and a LocationRepository taken from Dagger providers. The
 * assisted factory impl calls get, which resolves the providers and passes the results to
 * newInstance, which calls the worker's constructor. Only providers are stored, so the factory
 * holds no per-worker state and can be reused for every run.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.location.data.local.dao.LocationHistoryDao;
import de.landavel.safes.kid.location.domain.repository.LocationRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

/**
 * Each field is the provider for one injected constructor parameter of the worker. The set and
 * order must stay in step with the worker's constructor.
 */
public final class SyncLocationWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<LocationHistoryDao> locationHistoryDaoProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public SyncLocationWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<LocationHistoryDao> locationHistoryDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.locationHistoryDaoProvider = locationHistoryDaoProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public SyncLocationWorker get(Context context, WorkerParameters params) {
    // Resolves all three providers on each call, so what each worker receives depends on how
    // Dagger scopes those bindings, not on this factory.
    return newInstance(context, params, clientProvider.get(), locationHistoryDaoProvider.get(), locationRepositoryProvider.get());
  }

  public static SyncLocationWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<LocationHistoryDao> locationHistoryDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SyncLocationWorker_Factory(clientProvider, locationHistoryDaoProvider, locationRepositoryProvider);
  }

  /**
   * The arguments are passed straight through in the worker constructor's order: context, params,
   * client, history DAO, repository.
   */
  public static SyncLocationWorker newInstance(Context context, WorkerParameters params,
      HttpClient client, LocationHistoryDao locationHistoryDao,
      LocationRepository locationRepository) {
    return new SyncLocationWorker(context, params, client, locationHistoryDao, locationRepository);
  }
}
