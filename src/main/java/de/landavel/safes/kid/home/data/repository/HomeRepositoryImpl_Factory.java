/*
 * Assembles HomeRepositoryImpl from a Preferences DataStore and the smart screen, instant block
 * and application repositories, each reached through its own Provider. The constructor and create
 * only store these providers. get resolves all four together and hands them to newInstance, which
 * calls the HomeRepositoryImpl constructor, so two calls never return the same repository object.
 */
package de.landavel.safes.kid.home.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  /**
   * The DataStore<Preferences> type ties this to an AndroidX Preferences DataStore; a provider of
   * a store with any other data type would not fit this field.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SmartScreenRepository> smartScreenRepositoryProvider;

  private final Provider<InstantBlockRepository> instantBlockRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public HomeRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<InstantBlockRepository> instantBlockRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.smartScreenRepositoryProvider = smartScreenRepositoryProvider;
    this.instantBlockRepositoryProvider = instantBlockRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The providers are asked in constructor order on every call, so all four dependencies must be
    // obtainable whenever a HomeRepositoryImpl is requested.
    return newInstance(dataStoreProvider.get(), smartScreenRepositoryProvider.get(), instantBlockRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<InstantBlockRepository> instantBlockRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new HomeRepositoryImpl_Factory(dataStoreProvider, smartScreenRepositoryProvider, instantBlockRepositoryProvider, applicationRepositoryProvider);
  }

  public static HomeRepositoryImpl newInstance(DataStore<Preferences> dataStore,
      SmartScreenRepository smartScreenRepository, InstantBlockRepository instantBlockRepository,
      ApplicationRepository applicationRepository) {
    // The argument order mirrors the HomeRepositoryImpl constructor: DataStore, then the smart
    // screen, instant block and application repositories.
    return new HomeRepositoryImpl(dataStore, smartScreenRepository, instantBlockRepository, applicationRepository);
  }
}
