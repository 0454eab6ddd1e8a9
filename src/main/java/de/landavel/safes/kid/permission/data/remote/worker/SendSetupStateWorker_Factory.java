/*
 * Builds SendSetupStateWorker objects by joining the caller's Context and WorkerParameters with an
 * HttpClient taken from a provider.
 */
package de.landavel.safes.kid.permission.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SendSetupStateWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  public SendSetupStateWorker_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public SendSetupStateWorker get(Context context, WorkerParameters params) {
    // The client provider is queried on every call. Whether two workers share one client therefore
    // depends on how that provider is bound.
    return newInstance(context, params, clientProvider.get());
  }

  public static SendSetupStateWorker_Factory create(Provider<HttpClient> clientProvider) {
    return new SendSetupStateWorker_Factory(clientProvider);
  }

  /**
   * Builds a worker directly from a client that is already resolved, without going through any
   * provider.
   */
  public static SendSetupStateWorker newInstance(Context context, WorkerParameters params,
      HttpClient client) {
    return new SendSetupStateWorker(context, params, client);
  }
}
