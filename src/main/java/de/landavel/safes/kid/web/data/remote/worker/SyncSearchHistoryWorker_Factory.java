/*
 * Builds search-history sync workers from the run-time context and worker parameters plus two
 * injected dependencies, the search-history DAO and a Ktor HttpClient. The assisted-factory
 * implementation calls get. The static create builds this factory for the graph, and newInstance
 * makes the constructor call.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.web.data.local.dao.SearchHistoryDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncSearchHistoryWorker_Factory {
  /**
   * Each provider is resolved on every get, so each worker receives dependencies as the graph's
   * scoping dictates.
   */
  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncSearchHistoryWorker_Factory(Provider<SearchHistoryDao> searchHistoryDaoProvider,
      Provider<HttpClient> clientProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.clientProvider = clientProvider;
  }

  public SyncSearchHistoryWorker get(Context context, WorkerParameters params) {
    // Order follows the worker constructor: context, params, DAO, client. Keep this call and
    // newInstance aligned if that constructor changes.
    return newInstance(context, params, searchHistoryDaoProvider.get(), clientProvider.get());
  }

  public static SyncSearchHistoryWorker_Factory create(
      Provider<SearchHistoryDao> searchHistoryDaoProvider, Provider<HttpClient> clientProvider) {
    return new SyncSearchHistoryWorker_Factory(searchHistoryDaoProvider, clientProvider);
  }

  /**
   * Static, so a worker can be built directly from ready dependencies without a factory.
   */
  public static SyncSearchHistoryWorker newInstance(Context context, WorkerParameters params,
      SearchHistoryDao searchHistoryDao, HttpClient client) {
    return new SyncSearchHistoryWorker(context, params, searchHistoryDao, client);
  }
}
