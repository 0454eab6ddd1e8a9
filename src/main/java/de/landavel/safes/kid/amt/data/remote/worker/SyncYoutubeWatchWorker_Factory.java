/*
 * Builds SyncYoutubeWatchWorker from the runtime Context and WorkerParameters plus an AMT
 * repository and an HTTP client. get resolves both providers per worker, and newInstance hands all
 * four values to the constructor in the order it declares them.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.amt.domain.repository.AMTRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncYoutubeWatchWorker_Factory {
  private final Provider<AMTRepository> amtRepositoryProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncYoutubeWatchWorker_Factory(Provider<AMTRepository> amtRepositoryProvider,
      Provider<HttpClient> clientProvider) {
    this.amtRepositoryProvider = amtRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  public SyncYoutubeWatchWorker get(Context context, WorkerParameters workerParams) {
    // Asks the repository provider, then the client provider, once per worker; this order must
    // track the constructor's parameters.
    return newInstance(context, workerParams, amtRepositoryProvider.get(), clientProvider.get());
  }

  public static SyncYoutubeWatchWorker_Factory create(
      Provider<AMTRepository> amtRepositoryProvider, Provider<HttpClient> clientProvider) {
    return new SyncYoutubeWatchWorker_Factory(amtRepositoryProvider, clientProvider);
  }

  /**
   * Constructs the worker from caller-held instances, skipping the providers so tests or other
   * code can pass their own objects.
   */
  public static SyncYoutubeWatchWorker newInstance(Context context, WorkerParameters workerParams,
      AMTRepository amtRepository, HttpClient client) {
    return new SyncYoutubeWatchWorker(context, workerParams, amtRepository, client);
  }
}
