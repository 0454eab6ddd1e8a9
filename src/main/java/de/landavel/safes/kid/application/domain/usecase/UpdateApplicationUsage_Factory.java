/*
 * Dagger factory that builds an UpdateApplicationUsage from an ApplicationRepository. The
 * repository arrives through a Provider, and get() passes it to newInstance, so each get() call
 * returns a new use-case object.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class UpdateApplicationUsage_Factory implements Factory<UpdateApplicationUsage> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public UpdateApplicationUsage_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateApplicationUsage get() {
    // The repository is looked up from the provider on every call. Whether each call gets the same
    // repository depends on how that binding is scoped in the Dagger graph.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateApplicationUsage_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new UpdateApplicationUsage_Factory(repositoryProvider);
  }

  public static UpdateApplicationUsage newInstance(ApplicationRepository repository) {
    return new UpdateApplicationUsage(repository);
  }
}
