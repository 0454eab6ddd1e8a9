/*
 * Builds AccessRepositoryImpl objects for Dagger from an HTTP client and a FeatureWithActionsDao.
 * get reads both providers on each call and passes the results to newInstance. Whether the client
 * and DAO are shared across calls is decided by the providers. The static create and newInstance
 * let callers wire the factory or build a repository without a factory instance.
 */
package de.landavel.safes.kid.access.data.repository;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AccessRepositoryImpl_Factory implements Factory<AccessRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<FeatureWithActionsDao> featureWithActionsDaoProvider;

  public AccessRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider) {
    this.clientProvider = clientProvider;
    this.featureWithActionsDaoProvider = featureWithActionsDaoProvider;
  }

  @Override
  public AccessRepositoryImpl get() {
    // Providers are read in constructor argument order, client first, and every call yields a new
    // repository.
    return newInstance(clientProvider.get(), featureWithActionsDaoProvider.get());
  }

  public static AccessRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider) {
    return new AccessRepositoryImpl_Factory(clientProvider, featureWithActionsDaoProvider);
  }

  public static AccessRepositoryImpl newInstance(HttpClient client,
      FeatureWithActionsDao featureWithActionsDao) {
    return new AccessRepositoryImpl(client, featureWithActionsDao);
  }
}
