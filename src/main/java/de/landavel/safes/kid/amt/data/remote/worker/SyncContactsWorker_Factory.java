/*
 * Builds SyncContactsWorker from the runtime Context and WorkerParameters plus an HTTP client
 * taken from a provider on each get.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncContactsWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  public SyncContactsWorker_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public SyncContactsWorker get(Context context, WorkerParameters workerParams) {
    // The client provider is resolved once per worker; sharing between workers depends on how the
    // client binding is scoped.
    return newInstance(context, workerParams, clientProvider.get());
  }

  public static SyncContactsWorker_Factory create(Provider<HttpClient> clientProvider) {
    return new SyncContactsWorker_Factory(clientProvider);
  }

  public static SyncContactsWorker newInstance(Context context, WorkerParameters workerParams,
      HttpClient client) {
    return new SyncContactsWorker(context, workerParams, client);
  }
}
