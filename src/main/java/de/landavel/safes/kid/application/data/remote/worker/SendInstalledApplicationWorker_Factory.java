/*
 * Builds SendInstalledApplicationWorker objects from the Context and WorkerParameters supplied per
 * call, plus an ApplicationRepository and an HttpClient read from injected providers. The assisted
 * factory calls get, and get goes through newInstance. That keeps the one constructor call, and
 * its argument order, in a single place.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SendInstalledApplicationWorker_Factory {
  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<HttpClient> clientProvider;

  public SendInstalledApplicationWorker_Factory(Provider<ApplicationRepository> repositoryProvider,
      Provider<HttpClient> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  public SendInstalledApplicationWorker get(Context appContext, WorkerParameters workerParams) {
    // The providers are read here, not in the constructor, so each worker gets whatever instance
    // the binding's scope yields at creation time.
    return newInstance(appContext, workerParams, repositoryProvider.get(), clientProvider.get());
  }

  public static SendInstalledApplicationWorker_Factory create(
      Provider<ApplicationRepository> repositoryProvider, Provider<HttpClient> clientProvider) {
    return new SendInstalledApplicationWorker_Factory(repositoryProvider, clientProvider);
  }

  /**
   * The parameter order must match the worker constructor: context, parameters, repository,
   * client.
   */
  public static SendInstalledApplicationWorker newInstance(Context appContext,
      WorkerParameters workerParams, ApplicationRepository repository, HttpClient client) {
    return new SendInstalledApplicationWorker(appContext, workerParams, repository, client);
  }
}
