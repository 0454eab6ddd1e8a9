/*
 * Produces EndAllApplicationUsageHistories use cases, each wrapping the ApplicationRepository
 * returned by an injected provider.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class EndAllApplicationUsageHistories_Factory implements Factory<EndAllApplicationUsageHistories> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public EndAllApplicationUsageHistories_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EndAllApplicationUsageHistories get() {
    // Resolves the repository on every call and builds a fresh use case around it. Nothing is
    // cached inside this factory.
    return newInstance(repositoryProvider.get());
  }

  public static EndAllApplicationUsageHistories_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new EndAllApplicationUsageHistories_Factory(repositoryProvider);
  }

  /**
   * Shared by get() and direct callers as the single call site of the use case constructor.
   */
  public static EndAllApplicationUsageHistories newInstance(ApplicationRepository repository) {
    return new EndAllApplicationUsageHistories(repository);
  }
}
