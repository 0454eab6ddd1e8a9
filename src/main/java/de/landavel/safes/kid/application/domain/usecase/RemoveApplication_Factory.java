/*
 * Supplies RemoveApplication use cases, each built from a repository fetched through the stored
 * provider.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class RemoveApplication_Factory implements Factory<RemoveApplication> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public RemoveApplication_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveApplication get() {
    // Looks up the repository anew on every call and wraps it in a fresh RemoveApplication, so no
    // use case is reused across calls.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveApplication_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new RemoveApplication_Factory(repositoryProvider);
  }

  /**
   * The only place that invokes the RemoveApplication constructor.
   */
  public static RemoveApplication newInstance(ApplicationRepository repository) {
    return new RemoveApplication(repository);
  }
}
