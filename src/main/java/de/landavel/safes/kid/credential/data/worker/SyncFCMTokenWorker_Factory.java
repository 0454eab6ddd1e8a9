/*
 * Builds SyncFCMTokenWorker instances by combining a Context and WorkerParameters supplied at call
 * time with an HttpClient drawn from an injected Provider.
 */
package de.landavel.safes.kid.credential.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncFCMTokenWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  public SyncFCMTokenWorker_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Pulls a client from the provider on every call, so whether workers share one HttpClient
   * depends on how that provider is scoped.
   */
  public SyncFCMTokenWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, clientProvider.get());
  }

  public static SyncFCMTokenWorker_Factory create(Provider<HttpClient> clientProvider) {
    return new SyncFCMTokenWorker_Factory(clientProvider);
  }

  public static SyncFCMTokenWorker newInstance(Context context, WorkerParameters params,
      HttpClient client) {
    return new SyncFCMTokenWorker(context, params, client);
  }
}
