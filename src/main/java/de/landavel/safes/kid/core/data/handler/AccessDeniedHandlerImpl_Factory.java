/*
 * Produces AccessDeniedHandlerImpl objects: get() asks the stored AccessRepository provider for a
 * repository and passes it to newInstance, which calls the handler's constructor.
 */
package de.landavel.safes.kid.core.data.handler;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;

import javax.inject.Provider;

public final class AccessDeniedHandlerImpl_Factory implements Factory<AccessDeniedHandlerImpl> {
  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Only keeps the provider, and the repository is not requested until get(), so building this
   * factory never triggers repository creation.
   */
  public AccessDeniedHandlerImpl_Factory(Provider<AccessRepository> accessRepositoryProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public AccessDeniedHandlerImpl get() {
    return newInstance(accessRepositoryProvider.get());
  }

  public static AccessDeniedHandlerImpl_Factory create(
      Provider<AccessRepository> accessRepositoryProvider) {
    return new AccessDeniedHandlerImpl_Factory(accessRepositoryProvider);
  }

  public static AccessDeniedHandlerImpl newInstance(AccessRepository accessRepository) {
    return new AccessDeniedHandlerImpl(accessRepository);
  }
}
