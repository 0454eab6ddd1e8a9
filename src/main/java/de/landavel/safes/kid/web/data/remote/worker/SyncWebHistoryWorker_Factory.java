/*
 * Builds web-history sync workers from the context and worker parameters given by WorkManager,
 * plus two injected dependencies, the web-history DAO and a Ktor HttpClient. The assisted-factory
 * implementation calls get. The static create builds this factory for the graph, and newInstance
 * holds the constructor call.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.web.data.local.dao.WebHistoryDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncWebHistoryWorker_Factory {
  /**
   * Providers are resolved on each get, so every worker receives dependencies according to how the
   * graph scopes them.
   */
  private final Provider<WebHistoryDao> webHistoryDaoProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncWebHistoryWorker_Factory(Provider<WebHistoryDao> webHistoryDaoProvider,
      Provider<HttpClient> clientProvider) {
    this.webHistoryDaoProvider = webHistoryDaoProvider;
    this.clientProvider = clientProvider;
  }

  public SyncWebHistoryWorker get(Context context, WorkerParameters params) {
    // Arguments follow the worker constructor's order: context, params, DAO, client. A constructor
    // change needs matching edits here and in newInstance.
    return newInstance(context, params, webHistoryDaoProvider.get(), clientProvider.get());
  }

  public static SyncWebHistoryWorker_Factory create(Provider<WebHistoryDao> webHistoryDaoProvider,
      Provider<HttpClient> clientProvider) {
    return new SyncWebHistoryWorker_Factory(webHistoryDaoProvider, clientProvider);
  }

  /**
   * Static helper that constructs a worker from dependencies the caller already holds.
   */
  public static SyncWebHistoryWorker newInstance(Context context, WorkerParameters params,
      WebHistoryDao webHistoryDao, HttpClient client) {
    return new SyncWebHistoryWorker(context, params, webHistoryDao, client);
  }
}
