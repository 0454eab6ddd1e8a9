/*
 * Builds FetchConfigWorker instances by joining the runtime Context and WorkerParameters with an
 * HttpClient and a LocationConfigDao taken from Dagger providers. The assisted factory impl calls
 * get, which resolves both providers and hands everything to newInstance.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.location.data.local.dao.LocationConfigDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchConfigWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<LocationConfigDao> locationConfigDaoProvider;

  public FetchConfigWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<LocationConfigDao> locationConfigDaoProvider) {
    this.clientProvider = clientProvider;
    this.locationConfigDaoProvider = locationConfigDaoProvider;
  }

  /**
   * Both providers are queried on every call, so the worker gets whatever scoping Dagger binds for
   * these types, not a value cached in this factory.
   */
  public FetchConfigWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, clientProvider.get(), locationConfigDaoProvider.get());
  }

  public static FetchConfigWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<LocationConfigDao> locationConfigDaoProvider) {
    return new FetchConfigWorker_Factory(clientProvider, locationConfigDaoProvider);
  }

  /**
   * It is static, so code that already holds the dependencies can build a worker without a factory
   * instance.
   */
  public static FetchConfigWorker newInstance(Context context, WorkerParameters params,
      HttpClient client, LocationConfigDao locationConfigDao) {
    return new FetchConfigWorker(context, params, client, locationConfigDao);
  }
}
