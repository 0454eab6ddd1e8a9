/*
 * Builds MainRepositoryImpl instances for Dagger by resolving a Preferences DataStore from its
 * provider and passing it to the constructor.
 */
package de.landavel.safes.kid.main.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  /**
   * Kept as a provider, so the DataStore is looked up only when get() runs.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public MainRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static MainRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new MainRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Accepting the DataStore directly lets callers that already hold one skip the provider.
   */
  public static MainRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new MainRepositoryImpl(dataStore);
  }
}
