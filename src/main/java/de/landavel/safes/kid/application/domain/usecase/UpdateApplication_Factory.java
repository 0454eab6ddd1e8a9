/*
 * Dagger factory for UpdateApplication. get() takes an ApplicationRepository from the stored
 * Provider on every call and passes it to newInstance, so each get() returns a new use case.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class UpdateApplication_Factory implements Factory<UpdateApplication> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public UpdateApplication_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateApplication get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateApplication_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    // create() returns a new factory on each call with no caching, and it keeps the provider
    // without resolving it.
    return new UpdateApplication_Factory(repositoryProvider);
  }

  public static UpdateApplication newInstance(ApplicationRepository repository) {
    return new UpdateApplication(repository);
  }
}
