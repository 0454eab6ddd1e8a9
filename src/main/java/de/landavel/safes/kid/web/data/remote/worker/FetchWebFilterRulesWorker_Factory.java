/*
 * Builds web-filter rules workers by pairing the context and worker parameters, known only when
 * WorkManager starts a job, with three injected dependencies: the category DAO, the exception DAO
 * and a Ktor HttpClient. The assisted-factory implementation calls get. The static create builds
 * this factory for the dependency graph, and newInstance performs the single constructor call.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.web.data.local.dao.WebFilterCategoryDao;
import de.landavel.safes.kid.web.data.local.dao.WebFilterExceptionDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchWebFilterRulesWorker_Factory {
  /**
   * Providers are stored so each worker receives dependencies resolved when get runs, which are
   * new or shared depending on how each type is scoped in the graph.
   */
  private final Provider<WebFilterCategoryDao> webFilterCategoryDaoProvider;

  private final Provider<WebFilterExceptionDao> webFilterExceptionDaoProvider;

  private final Provider<HttpClient> clientProvider;

  public FetchWebFilterRulesWorker_Factory(
      Provider<WebFilterCategoryDao> webFilterCategoryDaoProvider,
      Provider<WebFilterExceptionDao> webFilterExceptionDaoProvider,
      Provider<HttpClient> clientProvider) {
    this.webFilterCategoryDaoProvider = webFilterCategoryDaoProvider;
    this.webFilterExceptionDaoProvider = webFilterExceptionDaoProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Invoked once per worker, with the run-time values WorkManager supplies.
   */
  public FetchWebFilterRulesWorker get(Context context, WorkerParameters params) {
    // Argument order must match the worker constructor: context, params, category DAO, exception
    // DAO, client. Changing that constructor requires matching edits here and in newInstance.
    return newInstance(context, params, webFilterCategoryDaoProvider.get(), webFilterExceptionDaoProvider.get(), clientProvider.get());
  }

  public static FetchWebFilterRulesWorker_Factory create(
      Provider<WebFilterCategoryDao> webFilterCategoryDaoProvider,
      Provider<WebFilterExceptionDao> webFilterExceptionDaoProvider,
      Provider<HttpClient> clientProvider) {
    return new FetchWebFilterRulesWorker_Factory(webFilterCategoryDaoProvider, webFilterExceptionDaoProvider, clientProvider);
  }

  /**
   * Static entry point that builds a worker directly from ready dependencies, with no factory
   * instance or providers.
   */
  public static FetchWebFilterRulesWorker newInstance(Context context, WorkerParameters params,
      WebFilterCategoryDao webFilterCategoryDao, WebFilterExceptionDao webFilterExceptionDao,
      HttpClient client) {
    return new FetchWebFilterRulesWorker(context, params, webFilterCategoryDao, webFilterExceptionDao, client);
  }
}
