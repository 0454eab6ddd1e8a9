/*
 * Makes SyncAllowedApplicationWorker instances from the per-call Context and WorkerParameters and
 * from an ApplicationRepository and an HttpClient read through providers. get serves the assisted
 * factory and delegates to newInstance. newInstance holds the one constructor call, so the
 * argument order is defined there alone.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncAllowedApplicationWorker_Factory {
  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncAllowedApplicationWorker_Factory(Provider<ApplicationRepository> repositoryProvider,
      Provider<HttpClient> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  public SyncAllowedApplicationWorker get(Context appContext, WorkerParameters workerParams) {
    // Providers are consulted per worker rather than once, so scoping decides whether instances
    // are shared.
    return newInstance(appContext, workerParams, repositoryProvider.get(), clientProvider.get());
  }

  public static SyncAllowedApplicationWorker_Factory create(
      Provider<ApplicationRepository> repositoryProvider, Provider<HttpClient> clientProvider) {
    return new SyncAllowedApplicationWorker_Factory(repositoryProvider, clientProvider);
  }

  /**
   * Arguments go in the worker constructor's order: context, parameters, repository, client.
   */
  public static SyncAllowedApplicationWorker newInstance(Context appContext,
      WorkerParameters workerParams, ApplicationRepository repository, HttpClient client) {
    return new SyncAllowedApplicationWorker(appContext, workerParams, repository, client);
  }
}
