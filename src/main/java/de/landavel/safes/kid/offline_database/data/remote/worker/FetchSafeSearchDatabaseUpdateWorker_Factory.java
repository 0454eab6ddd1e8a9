/*
 * Assembles FetchSafeSearchDatabaseUpdateWorker objects by joining two run-time arguments, the
 * application Context and WorkerParameters, with five injected dependencies: an HTTP client, the
 * offline database repository, the offline database manager and two DAOs. Providers are kept
 * instead of values, so dependencies are resolved only when get runs, once for each worker built.
 * The assisted factory implementation calls get, and newInstance is the single place where the
 * worker constructor is invoked.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao;
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseUpdateDao;
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchSafeSearchDatabaseUpdateWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<OfflineDatabaseRepository> repositoryProvider;

  private final Provider<OfflineDatabaseManager> managerProvider;

  private final Provider<OfflineDatabaseUpdateDao> offlineDatabaseUpdateDaoProvider;

  private final Provider<OfflineDatabaseDao> offlineDbDaoProvider;

  public FetchSafeSearchDatabaseUpdateWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<OfflineDatabaseRepository> repositoryProvider,
      Provider<OfflineDatabaseManager> managerProvider,
      Provider<OfflineDatabaseUpdateDao> offlineDatabaseUpdateDaoProvider,
      Provider<OfflineDatabaseDao> offlineDbDaoProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
    this.offlineDatabaseUpdateDaoProvider = offlineDatabaseUpdateDaoProvider;
    this.offlineDbDaoProvider = offlineDbDaoProvider;
  }

  /**
   * Each call resolves all five providers in declaration order (client, repository, manager,
   * update DAO, database DAO) and passes the values to newInstance after the two caller-supplied
   * arguments; nothing is cached between calls.
   */
  public FetchSafeSearchDatabaseUpdateWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, clientProvider.get(), repositoryProvider.get(), managerProvider.get(), offlineDatabaseUpdateDaoProvider.get(), offlineDbDaoProvider.get());
  }

  public static FetchSafeSearchDatabaseUpdateWorker_Factory create(
      Provider<HttpClient> clientProvider,
      Provider<OfflineDatabaseRepository> repositoryProvider,
      Provider<OfflineDatabaseManager> managerProvider,
      Provider<OfflineDatabaseUpdateDao> offlineDatabaseUpdateDaoProvider,
      Provider<OfflineDatabaseDao> offlineDbDaoProvider) {
    return new FetchSafeSearchDatabaseUpdateWorker_Factory(clientProvider, repositoryProvider, managerProvider, offlineDatabaseUpdateDaoProvider, offlineDbDaoProvider);
  }

  /**
   * Builds a worker from dependencies that are already resolved, so no providers are involved. The
   * argument order mirrors the worker constructor exactly, which is why a change to that
   * constructor must be reflected here.
   */
  public static FetchSafeSearchDatabaseUpdateWorker newInstance(Context appContext,
      WorkerParameters params, HttpClient client, OfflineDatabaseRepository repository,
      OfflineDatabaseManager manager, OfflineDatabaseUpdateDao offlineDatabaseUpdateDao,
      OfflineDatabaseDao offlineDbDao) {
    return new FetchSafeSearchDatabaseUpdateWorker(appContext, params, client, repository, manager, offlineDatabaseUpdateDao, offlineDbDao);
  }
}
