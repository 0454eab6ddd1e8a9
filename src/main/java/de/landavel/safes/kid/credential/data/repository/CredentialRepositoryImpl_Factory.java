/*
 * Supplies CredentialRepositoryImpl instances to Dagger by combining a preferences DataStore and a
 * WorkManager. The two providers are stored at construction and resolved only inside get, the data
 * store first and then the work manager. newInstance then hands both to the repository's
 * constructor.
 */
package de.landavel.safes.kid.credential.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialRepositoryImpl_Factory implements Factory<CredentialRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<WorkManager> workManagerProvider;

  public CredentialRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<WorkManager> workManagerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public CredentialRepositoryImpl get() {
    // A new repository is built on every call; any sharing of the data store or work manager comes
    // only from their providers.
    return newInstance(dataStoreProvider.get(), workManagerProvider.get());
  }

  public static CredentialRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<WorkManager> workManagerProvider) {
    return new CredentialRepositoryImpl_Factory(dataStoreProvider, workManagerProvider);
  }

  public static CredentialRepositoryImpl newInstance(DataStore<Preferences> dataStore,
      WorkManager workManager) {
    return new CredentialRepositoryImpl(dataStore, workManager);
  }
}
