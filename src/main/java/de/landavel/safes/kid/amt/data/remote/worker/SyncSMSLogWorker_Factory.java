/*
 * Builds SyncSMSLogWorker from the runtime Context and WorkerParameters plus an AMT repository and
 * an HTTP client. get pulls both from providers per worker and passes all four values to
 * newInstance, which calls the constructor.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.amt.domain.repository.AMTRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncSMSLogWorker_Factory {
  private final Provider<AMTRepository> amtRepositoryProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncSMSLogWorker_Factory(Provider<AMTRepository> amtRepositoryProvider,
      Provider<HttpClient> clientProvider) {
    this.amtRepositoryProvider = amtRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  public SyncSMSLogWorker get(Context context, WorkerParameters workerParams) {
    // Resolves the repository first, then the client. The values reach the constructor in exactly
    // this order, so the two signatures must change together.
    return newInstance(context, workerParams, amtRepositoryProvider.get(), clientProvider.get());
  }

  public static SyncSMSLogWorker_Factory create(Provider<AMTRepository> amtRepositoryProvider,
      Provider<HttpClient> clientProvider) {
    return new SyncSMSLogWorker_Factory(amtRepositoryProvider, clientProvider);
  }

  /**
   * Constructs the worker from values the caller already holds, without going through the
   * providers.
   */
  public static SyncSMSLogWorker newInstance(Context context, WorkerParameters workerParams,
      AMTRepository amtRepository, HttpClient client) {
    return new SyncSMSLogWorker(context, workerParams, amtRepository, client);
  }
}
