/*
 * Creates UpdateRepositoryImpl from six injected dependencies: a Context, WorkManager, two
 * HttpClient instances, a preferences DataStore and the DownloadedAppUpdateDao. Each one arrives
 * as a Provider and is resolved only when get runs, so building this factory creates none of them.
 * get resolves all six and hands them to newInstance, which calls the constructor in a fixed
 * argument order.
 */
package de.landavel.safes.kid.update.data.repository;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class UpdateRepositoryImpl_Factory implements Factory<UpdateRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Two providers share the HttpClient type and are told apart only by their position, so swapping
   * clientProvider and downloadClientProvider in a call to create or the constructor still
   * compiles but gives each client the other's role.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<HttpClient> downloadClientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<DownloadedAppUpdateDao> downloadedAppUpdateDaoProvider;

  public UpdateRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider, Provider<HttpClient> clientProvider,
      Provider<HttpClient> downloadClientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DownloadedAppUpdateDao> downloadedAppUpdateDaoProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
    this.clientProvider = clientProvider;
    this.downloadClientProvider = downloadClientProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.downloadedAppUpdateDaoProvider = downloadedAppUpdateDaoProvider;
  }

  @Override
  public UpdateRepositoryImpl get() {
    // All six providers are resolved on each call; this method caches nothing and returns a new
    // repository every time.
    return newInstance(contextProvider.get(), workManagerProvider.get(), clientProvider.get(), downloadClientProvider.get(), dataStoreProvider.get(), downloadedAppUpdateDaoProvider.get());
  }

  public static UpdateRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider, Provider<HttpClient> clientProvider,
      Provider<HttpClient> downloadClientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DownloadedAppUpdateDao> downloadedAppUpdateDaoProvider) {
    return new UpdateRepositoryImpl_Factory(contextProvider, workManagerProvider, clientProvider, downloadClientProvider, dataStoreProvider, downloadedAppUpdateDaoProvider);
  }

  /**
   * The argument order mirrors the UpdateRepositoryImpl constructor, with client coming before
   * downloadClient.
   */
  public static UpdateRepositoryImpl newInstance(Context context, WorkManager workManager,
      HttpClient client, HttpClient downloadClient, DataStore<Preferences> dataStore,
      DownloadedAppUpdateDao downloadedAppUpdateDao) {
    return new UpdateRepositoryImpl(context, workManager, client, downloadClient, dataStore, downloadedAppUpdateDao);
  }
}
