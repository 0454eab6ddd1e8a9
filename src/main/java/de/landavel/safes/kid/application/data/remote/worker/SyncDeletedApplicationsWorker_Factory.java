package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

/**
 * Keeps providers rather than instances, so the repository and client are only requested when a
 * worker is built.
 */
public final class SyncDeletedApplicationsWorker_Factory {
  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncDeletedApplicationsWorker_Factory(Provider<ApplicationRepository> repositoryProvider,
      Provider<HttpClient> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  public SyncDeletedApplicationsWorker get(Context context, WorkerParameters workerParams) {
    // The repository provider is asked before the client provider, once per worker created.
    return newInstance(context, workerParams, repositoryProvider.get(), clientProvider.get());
  }

  public static SyncDeletedApplicationsWorker_Factory create(
      Provider<ApplicationRepository> repositoryProvider, Provider<HttpClient> clientProvider) {
    return new SyncDeletedApplicationsWorker_Factory(repositoryProvider, clientProvider);
  }

  /**
   * The argument order mirrors the worker constructor: context, parameters, repository, client.
   * Keep both in step when either changes.
   */
  public static SyncDeletedApplicationsWorker newInstance(Context context,
      WorkerParameters workerParams, ApplicationRepository repository, HttpClient client) {
    return new SyncDeletedApplicationsWorker(context, workerParams, repository, client);
  }
}
