/*
 * Builds FetchSmartScreenRuleWorker by combining the runtime Context and WorkerParameters with a
 * SmartScreenDao, an HttpClient and a ScheduleDao taken from injected providers. get resolves all
 * three providers on every call and passes them to newInstance, which only calls the constructor.
 * create builds the factory from the providers.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.smart_screen.data.local.dao.ScheduleDao;
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartScreenDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchSmartScreenRuleWorker_Factory {
  private final Provider<SmartScreenDao> smartScreenDaoProvider;

  private final Provider<HttpClient> clientProvider;

  private final Provider<ScheduleDao> scheduleDaoProvider;

  public FetchSmartScreenRuleWorker_Factory(Provider<SmartScreenDao> smartScreenDaoProvider,
      Provider<HttpClient> clientProvider, Provider<ScheduleDao> scheduleDaoProvider) {
    this.smartScreenDaoProvider = smartScreenDaoProvider;
    this.clientProvider = clientProvider;
    this.scheduleDaoProvider = scheduleDaoProvider;
  }

  public FetchSmartScreenRuleWorker get(Context context, WorkerParameters params) {
    // Arguments follow the constructor order: smart screen DAO, client, then schedule DAO. Whether
    // repeated calls share these objects depends on how each provider is bound.
    return newInstance(context, params, smartScreenDaoProvider.get(), clientProvider.get(), scheduleDaoProvider.get());
  }

  public static FetchSmartScreenRuleWorker_Factory create(
      Provider<SmartScreenDao> smartScreenDaoProvider, Provider<HttpClient> clientProvider,
      Provider<ScheduleDao> scheduleDaoProvider) {
    return new FetchSmartScreenRuleWorker_Factory(smartScreenDaoProvider, clientProvider, scheduleDaoProvider);
  }

  public static FetchSmartScreenRuleWorker newInstance(Context context, WorkerParameters params,
      SmartScreenDao smartScreenDao, HttpClient client, ScheduleDao scheduleDao) {
    // Does no injection of its own. Callers that already hold the dependencies can build a worker
    // directly with them.
    return new FetchSmartScreenRuleWorker(context, params, smartScreenDao, client, scheduleDao);
  }
}
