package de.landavel.safes.kid.parent.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.parent.data.local.dao.ParentDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

/**
 * Builds GetParentAndStoreDataWorker for its assisted factory: WorkManager supplies the context and
 * params, the client and DAO come from the graph.
 */
public final class GetParentAndStoreDataWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ParentDao> parentDaoProvider;

  public GetParentAndStoreDataWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<ParentDao> parentDaoProvider) {
    this.clientProvider = clientProvider;
    this.parentDaoProvider = parentDaoProvider;
  }

  public GetParentAndStoreDataWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, clientProvider.get(), parentDaoProvider.get());
  }

  public static GetParentAndStoreDataWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<ParentDao> parentDaoProvider) {
    return new GetParentAndStoreDataWorker_Factory(clientProvider, parentDaoProvider);
  }

  public static GetParentAndStoreDataWorker newInstance(Context context, WorkerParameters params,
      HttpClient client, ParentDao parentDao) {
    return new GetParentAndStoreDataWorker(context, params, client, parentDao);
  }
}
