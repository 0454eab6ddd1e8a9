/*
 * Builds FetchSmartAppRulesWorker by combining the runtime Context and WorkerParameters with a
 * SmartAppDao and an HttpClient taken from injected providers. get resolves both providers on
 * every call and passes them to newInstance, which only calls the constructor. create builds the
 * factory itself from the two providers.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.smart_screen.data.local.dao.SmartAppDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchSmartAppRulesWorker_Factory {
  private final Provider<SmartAppDao> daoProvider;

  private final Provider<HttpClient> clientProvider;

  public FetchSmartAppRulesWorker_Factory(Provider<SmartAppDao> daoProvider,
      Provider<HttpClient> clientProvider) {
    this.daoProvider = daoProvider;
    this.clientProvider = clientProvider;
  }

  public FetchSmartAppRulesWorker get(Context context, WorkerParameters params) {
    // Providers are read in the constructor's order, DAO first and then client; the context and
    // params are passed through unchanged.
    return newInstance(context, params, daoProvider.get(), clientProvider.get());
  }

  public static FetchSmartAppRulesWorker_Factory create(Provider<SmartAppDao> daoProvider,
      Provider<HttpClient> clientProvider) {
    return new FetchSmartAppRulesWorker_Factory(daoProvider, clientProvider);
  }

  public static FetchSmartAppRulesWorker newInstance(Context context, WorkerParameters params,
      SmartAppDao dao, HttpClient client) {
    return new FetchSmartAppRulesWorker(context, params, dao, client);
  }
}
