/*
 * Supplies AddApplication use cases, each built from a single ApplicationRepository obtained
 * through an injected provider.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class AddApplication_Factory implements Factory<AddApplication> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public AddApplication_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddApplication get() {
    // Resolves the repository provider on each call and wraps the result in a new AddApplication,
    // so repeated get() calls return distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static AddApplication_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new AddApplication_Factory(repositoryProvider);
  }

  public static AddApplication newInstance(ApplicationRepository repository) {
    return new AddApplication(repository);
  }
}
