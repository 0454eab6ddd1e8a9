/*
 * Creates SendUninstalledApplicationWorker instances by joining the per-call Context and
 * WorkerParameters with an HttpClient and an ApplicationRepository taken from providers. Unlike
 * the sibling factories, this one takes the client provider before the repository provider. Its
 * constructor, create and newInstance all follow that order.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SendUninstalledApplicationWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ApplicationRepository> repositoryProvider;

  public SendUninstalledApplicationWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public SendUninstalledApplicationWorker get(Context appContext, WorkerParameters workerParams) {
    // The providers are read on each call, so every worker receives whatever instances the
    // bindings yield at that time.
    return newInstance(appContext, workerParams, clientProvider.get(), repositoryProvider.get());
  }

  public static SendUninstalledApplicationWorker_Factory create(
      Provider<HttpClient> clientProvider, Provider<ApplicationRepository> repositoryProvider) {
    return new SendUninstalledApplicationWorker_Factory(clientProvider, repositoryProvider);
  }

  /**
   * The argument order (context, parameters, client, repository) must match the worker constructor
   * exactly.
   */
  public static SendUninstalledApplicationWorker newInstance(Context appContext,
      WorkerParameters workerParams, HttpClient client, ApplicationRepository repository) {
    return new SendUninstalledApplicationWorker(appContext, workerParams, client, repository);
  }
}
