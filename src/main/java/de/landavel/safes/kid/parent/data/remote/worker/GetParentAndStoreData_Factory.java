/*
 * Builds GetParentAndStoreData workers from two kinds of input. WorkManager supplies the context
 * and parameters for each run, and providers supply an HttpClient and a ParentDao. The assisted
 * factory calls get, while newInstance is the plain constructor path for when all four values are
 * already at hand.
 */
package de.landavel.safes.kid.parent.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.parent.data.local.dao.ParentDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class GetParentAndStoreData_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ParentDao> parentDaoProvider;

  public GetParentAndStoreData_Factory(Provider<HttpClient> clientProvider,
      Provider<ParentDao> parentDaoProvider) {
    this.clientProvider = clientProvider;
    this.parentDaoProvider = parentDaoProvider;
  }

  public GetParentAndStoreData get(Context appContext, WorkerParameters params) {
    // Each provider is queried at call time, not at construction, so every worker receives
    // whatever instance that provider's scope gives.
    return newInstance(appContext, params, clientProvider.get(), parentDaoProvider.get());
  }

  public static GetParentAndStoreData_Factory create(Provider<HttpClient> clientProvider,
      Provider<ParentDao> parentDaoProvider) {
    return new GetParentAndStoreData_Factory(clientProvider, parentDaoProvider);
  }

  public static GetParentAndStoreData newInstance(Context appContext, WorkerParameters params,
      HttpClient client, ParentDao parentDao) {
    return new GetParentAndStoreData(appContext, params, client, parentDao);
  }
}
