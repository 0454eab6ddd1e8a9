/*
 * Builds GetMeAndStoreWorker by combining the per-run Context and WorkerParameters with an
 * HttpClient, a ChildDao and a ChildRepository drawn from providers. The assisted factory
 * implementation calls get once per worker. newInstance holds the single constructor call, so code
 * that already has the dependencies can build a worker without providers.
 */
package de.landavel.safes.kid.child.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.child.data.local.dao.ChildDao;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class GetMeAndStoreWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ChildDao> childDaoProvider;

  private final Provider<ChildRepository> repositoryProvider;

  public GetMeAndStoreWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<ChildDao> childDaoProvider, Provider<ChildRepository> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.childDaoProvider = childDaoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls every provider again on each invocation. Whether a worker gets a shared or a fresh
   * client, DAO or repository therefore rests on how those bindings are scoped.
   */
  public GetMeAndStoreWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, clientProvider.get(), childDaoProvider.get(), repositoryProvider.get());
  }

  public static GetMeAndStoreWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<ChildDao> childDaoProvider, Provider<ChildRepository> repositoryProvider) {
    return new GetMeAndStoreWorker_Factory(clientProvider, childDaoProvider, repositoryProvider);
  }

  public static GetMeAndStoreWorker newInstance(Context context, WorkerParameters params,
      HttpClient client, ChildDao childDao, ChildRepository repository) {
    return new GetMeAndStoreWorker(context, params, client, childDao, repository);
  }
}
