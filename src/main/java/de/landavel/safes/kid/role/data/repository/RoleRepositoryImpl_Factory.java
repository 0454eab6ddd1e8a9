/*
 * Supplies RoleRepositoryImpl objects backed by a Preferences DataStore taken from a provider.
 * Each get builds a new repository object. Whether those objects share one DataStore depends on
 * how the provider is scoped.
 */
package de.landavel.safes.kid.role.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleRepositoryImpl_Factory implements Factory<RoleRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public RoleRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public RoleRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static RoleRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new RoleRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Lets callers that already hold the DataStore build the repository without going through a
   * provider.
   */
  public static RoleRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new RoleRepositoryImpl(dataStore);
  }
}
