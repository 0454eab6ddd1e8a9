/*
 * Creates FetchWebFilterDatabaseWorker objects from the caller's Context and WorkerParameters
 * together with three injected dependencies: an HTTP client, the offline database repository and a
 * DAO. The providers are stored unresolved and are read only in get, once for each worker. Unlike
 * the web filter update-worker factory, it needs no manager and no update DAO.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchWebFilterDatabaseWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<OfflineDatabaseRepository> repositoryProvider;

  private final Provider<OfflineDatabaseDao> daoProvider;

  public FetchWebFilterDatabaseWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<OfflineDatabaseRepository> repositoryProvider,
      Provider<OfflineDatabaseDao> daoProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  public FetchWebFilterDatabaseWorker get(Context appContext, WorkerParameters params) {
    // Resolves the client, repository and DAO in that order on every call and passes them to
    // newInstance, so each worker gets whatever its providers return at that moment.
    return newInstance(appContext, params, clientProvider.get(), repositoryProvider.get(), daoProvider.get());
  }

  public static FetchWebFilterDatabaseWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<OfflineDatabaseRepository> repositoryProvider,
      Provider<OfflineDatabaseDao> daoProvider) {
    return new FetchWebFilterDatabaseWorker_Factory(clientProvider, repositoryProvider, daoProvider);
  }

  /**
   * Builds a worker directly from resolved dependencies; the parameter order follows the worker
   * constructor.
   */
  public static FetchWebFilterDatabaseWorker newInstance(Context appContext,
      WorkerParameters params, HttpClient client, OfflineDatabaseRepository repository,
      OfflineDatabaseDao dao) {
    return new FetchWebFilterDatabaseWorker(appContext, params, client, repository, dao);
  }
}
