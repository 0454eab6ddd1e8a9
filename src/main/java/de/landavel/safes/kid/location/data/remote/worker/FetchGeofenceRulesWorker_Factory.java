/*
 * Builds FetchGeofenceRulesWorker instances by adding an HttpClient and a GeofenceRuleDao from
 * Dagger providers to the runtime Context and WorkerParameters. The assisted factory impl reaches
 * newInstance through get, which resolves both providers first.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.location.data.local.dao.GeofenceRuleDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchGeofenceRulesWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<GeofenceRuleDao> geofenceRuleDaoProvider;

  public FetchGeofenceRulesWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<GeofenceRuleDao> geofenceRuleDaoProvider) {
    this.clientProvider = clientProvider;
    this.geofenceRuleDaoProvider = geofenceRuleDaoProvider;
  }

  /**
   * The providers are resolved on every call rather than once in the constructor, so each worker
   * receives whatever instances Dagger's bindings yield at that time.
   */
  public FetchGeofenceRulesWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, clientProvider.get(), geofenceRuleDaoProvider.get());
  }

  public static FetchGeofenceRulesWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<GeofenceRuleDao> geofenceRuleDaoProvider) {
    return new FetchGeofenceRulesWorker_Factory(clientProvider, geofenceRuleDaoProvider);
  }

  /**
   * The argument order must match the worker's constructor: context, params, client, DAO.
   */
  public static FetchGeofenceRulesWorker newInstance(Context context, WorkerParameters params,
      HttpClient client, GeofenceRuleDao geofenceRuleDao) {
    return new FetchGeofenceRulesWorker(context, params, client, geofenceRuleDao);
  }
}
