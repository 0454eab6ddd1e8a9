/*
 * Builds SyncApplicationUsageHistoryWorker instances from the per-call Context and
 * WorkerParameters. Unlike its sibling factories, it takes an ApplicationTimeUsageHistoryDao
 * rather than an ApplicationRepository, along with an HttpClient, both read from providers. get is
 * the entry point used by the assisted factory, and it funnels into newInstance, the single place
 * where the constructor is called.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.application.data.local.dao.ApplicationTimeUsageHistoryDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncApplicationUsageHistoryWorker_Factory {
  /**
   * Supplies the local DAO this worker reads from or writes to, in place of the repository its
   * siblings use.
   */
  private final Provider<ApplicationTimeUsageHistoryDao> applicationTimeUsageHistoryDaoProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncApplicationUsageHistoryWorker_Factory(
      Provider<ApplicationTimeUsageHistoryDao> applicationTimeUsageHistoryDaoProvider,
      Provider<HttpClient> clientProvider) {
    this.applicationTimeUsageHistoryDaoProvider = applicationTimeUsageHistoryDaoProvider;
    this.clientProvider = clientProvider;
  }

  public SyncApplicationUsageHistoryWorker get(Context appContext, WorkerParameters workerParams) {
    // Both providers are read on every call, so each worker gets the instances current under their
    // scopes.
    return newInstance(appContext, workerParams, applicationTimeUsageHistoryDaoProvider.get(), clientProvider.get());
  }

  public static SyncApplicationUsageHistoryWorker_Factory create(
      Provider<ApplicationTimeUsageHistoryDao> applicationTimeUsageHistoryDaoProvider,
      Provider<HttpClient> clientProvider) {
    return new SyncApplicationUsageHistoryWorker_Factory(applicationTimeUsageHistoryDaoProvider, clientProvider);
  }

  public static SyncApplicationUsageHistoryWorker newInstance(Context appContext,
      WorkerParameters workerParams, ApplicationTimeUsageHistoryDao applicationTimeUsageHistoryDao,
      HttpClient client) {
    // The argument order, context, parameters, DAO and then client, must match the worker
    // constructor.
    return new SyncApplicationUsageHistoryWorker(appContext, workerParams, applicationTimeUsageHistoryDao, client);
  }
}
