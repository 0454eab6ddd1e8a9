/*
 * Supplies ChildRepositoryImpl objects built from a WorkManager, a ChildDao and a Preferences
 * DataStore, each held behind its own provider. get resolves all three providers on every call and
 * passes them to newInstance, which makes the single constructor call. create only wraps the
 * providers and builds nothing yet.
 */
package de.landavel.safes.kid.child.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.child.data.local.dao.ChildDao;

import javax.inject.Provider;

public final class ChildRepositoryImpl_Factory implements Factory<ChildRepositoryImpl> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ChildDao> childDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ChildRepositoryImpl_Factory(Provider<WorkManager> workManagerProvider,
      Provider<ChildDao> childDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.workManagerProvider = workManagerProvider;
    this.childDaoProvider = childDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Keeps no instance of its own, so each call constructs a separate repository object.
   */
  @Override
  public ChildRepositoryImpl get() {
    // Arguments go in constructor order: work manager, DAO, then data store.
    return newInstance(workManagerProvider.get(), childDaoProvider.get(), dataStoreProvider.get());
  }

  public static ChildRepositoryImpl_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<ChildDao> childDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ChildRepositoryImpl_Factory(workManagerProvider, childDaoProvider, dataStoreProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without any
   * providers.
   */
  public static ChildRepositoryImpl newInstance(WorkManager workManager, ChildDao childDao,
      DataStore<Preferences> dataStore) {
    return new ChildRepositoryImpl(workManager, childDao, dataStore);
  }
}
