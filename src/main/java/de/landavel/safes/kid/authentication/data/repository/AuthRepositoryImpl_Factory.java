/*
 * Builds AuthRepositoryImpl for Dagger from four providers: a ChromeBook repository, a child DAO,
 * a preferences DataStore and a Ktor HttpClient. The providers are stored at construction and only
 * queried inside get(), so each get() call asks every provider anew. get() then hands the results
 * to newInstance, which calls the repository's constructor. Whether the same dependency object
 * comes back on each call depends on the providers' own scoping.
 */
package de.landavel.safes.kid.authentication.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.kid.child.data.local.dao.ChildDao;
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<ChromeBookRepository> chromeBookRepositoryProvider;

  private final Provider<ChildDao> childDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<HttpClient> clientProvider;

  public AuthRepositoryImpl_Factory(Provider<ChromeBookRepository> chromeBookRepositoryProvider,
      Provider<ChildDao> childDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<HttpClient> clientProvider) {
    this.chromeBookRepositoryProvider = chromeBookRepositoryProvider;
    this.childDaoProvider = childDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The argument order must match newInstance and the AuthRepositoryImpl constructor: ChromeBook
    // repository, DAO, DataStore, then client.
    return newInstance(chromeBookRepositoryProvider.get(), childDaoProvider.get(), dataStoreProvider.get(), clientProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<ChromeBookRepository> chromeBookRepositoryProvider,
      Provider<ChildDao> childDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<HttpClient> clientProvider) {
    return new AuthRepositoryImpl_Factory(chromeBookRepositoryProvider, childDaoProvider, dataStoreProvider, clientProvider);
  }

  /**
   * A static path for callers that already hold the four dependencies; it bypasses the providers.
   */
  public static AuthRepositoryImpl newInstance(ChromeBookRepository chromeBookRepository,
      ChildDao childDao, DataStore<Preferences> dataStore, HttpClient client) {
    return new AuthRepositoryImpl(chromeBookRepository, childDao, dataStore, client);
  }
}
