/*
 * Builds safe-search rules workers by pairing two run-time values from WorkManager, the context
 * and the worker parameters, with three injected dependencies: the category DAO, the exception DAO
 * and a Ktor HttpClient. The assisted-factory implementation calls get. The static create builds
 * this factory for the dependency graph, and newInstance holds the single constructor call.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.web.data.local.dao.SafeSearchCategoryDao;
import de.landavel.safes.kid.web.data.local.dao.SafeSearchExceptionDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchSafeSearchRulesWorker_Factory {
  /**
   * Holds providers rather than instances, so each worker receives whatever the graph yields when
   * get runs, which is a new or shared object depending on the binding's scope.
   */
  private final Provider<SafeSearchCategoryDao> safeSearchCategoryDaoProvider;

  private final Provider<SafeSearchExceptionDao> safeSearchExceptionDaoProvider;

  private final Provider<HttpClient> clientProvider;

  public FetchSafeSearchRulesWorker_Factory(
      Provider<SafeSearchCategoryDao> safeSearchCategoryDaoProvider,
      Provider<SafeSearchExceptionDao> safeSearchExceptionDaoProvider,
      Provider<HttpClient> clientProvider) {
    this.safeSearchCategoryDaoProvider = safeSearchCategoryDaoProvider;
    this.safeSearchExceptionDaoProvider = safeSearchExceptionDaoProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Called once per worker, with the values WorkManager passes for this run.
   */
  public FetchSafeSearchRulesWorker get(Context context, WorkerParameters params) {
    // Arguments follow the worker constructor's order: context, params, category DAO, exception
    // DAO, then client. Any change to that constructor must be mirrored here and in newInstance.
    return newInstance(context, params, safeSearchCategoryDaoProvider.get(), safeSearchExceptionDaoProvider.get(), clientProvider.get());
  }

  public static FetchSafeSearchRulesWorker_Factory create(
      Provider<SafeSearchCategoryDao> safeSearchCategoryDaoProvider,
      Provider<SafeSearchExceptionDao> safeSearchExceptionDaoProvider,
      Provider<HttpClient> clientProvider) {
    return new FetchSafeSearchRulesWorker_Factory(safeSearchCategoryDaoProvider, safeSearchExceptionDaoProvider, clientProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build a worker without a factory
   * instance or any providers.
   */
  public static FetchSafeSearchRulesWorker newInstance(Context context, WorkerParameters params,
      SafeSearchCategoryDao safeSearchCategoryDao, SafeSearchExceptionDao safeSearchExceptionDao,
      HttpClient client) {
    return new FetchSafeSearchRulesWorker(context, params, safeSearchCategoryDao, safeSearchExceptionDao, client);
  }
}
