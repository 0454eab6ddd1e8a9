/*
 * Creates PermissionRepositoryImpl instances from four providers: an HttpClient, an Android
 * Context, a WorkManager and a Preferences DataStore. The constructor and create only store these
 * providers and resolve nothing. get obtains one value from each provider at call time and passes
 * them to newInstance, which calls the repository constructor in the same order. As a result, no
 * dependency is fetched until get runs, and each get builds a separate repository object.
 */
package de.landavel.safes.kid.permission.data.repository;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class PermissionRepositoryImpl_Factory implements Factory<PermissionRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PermissionRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PermissionRepositoryImpl get() {
    // The four arguments follow the constructor's order of client, context, work manager and data
    // store. If a parameter is added or reordered, this call, create and newInstance must all
    // change together.
    return newInstance(clientProvider.get(), contextProvider.get(), workManagerProvider.get(), dataStoreProvider.get());
  }

  public static PermissionRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PermissionRepositoryImpl_Factory(clientProvider, contextProvider, workManagerProvider, dataStoreProvider);
  }

  public static PermissionRepositoryImpl newInstance(HttpClient client, Context context,
      WorkManager workManager, DataStore<Preferences> dataStore) {
    return new PermissionRepositoryImpl(client, context, workManager, dataStore);
  }
}
