/*
 * Supplies FCMRepositoryImpl to Dagger from a preferences DataStore and a WorkManager, each behind
 * its own provider. get() resolves the DataStore first and the WorkManager second, then passes
 * both to newInstance, which alone calls the constructor. create is the static way to obtain the
 * factory itself.
 */
package de.landavel.safes.kid.notification.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FCMRepositoryImpl_Factory implements Factory<FCMRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<WorkManager> workManagerProvider;

  public FCMRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<WorkManager> workManagerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public FCMRepositoryImpl get() {
    // Every call constructs a new FCMRepositoryImpl, and the factory itself keeps no instance.
    return newInstance(dataStoreProvider.get(), workManagerProvider.get());
  }

  public static FCMRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<WorkManager> workManagerProvider) {
    return new FCMRepositoryImpl_Factory(dataStoreProvider, workManagerProvider);
  }

  public static FCMRepositoryImpl newInstance(DataStore<Preferences> dataStore,
      WorkManager workManager) {
    return new FCMRepositoryImpl(dataStore, workManager);
  }
}
