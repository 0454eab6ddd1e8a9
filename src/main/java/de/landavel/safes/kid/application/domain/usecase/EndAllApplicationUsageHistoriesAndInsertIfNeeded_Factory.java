/*
 * Produces EndAllApplicationUsageHistoriesAndInsertIfNeeded use cases from an
 * ApplicationRepository provider that is stored once and resolved on each request.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class EndAllApplicationUsageHistoriesAndInsertIfNeeded_Factory implements Factory<EndAllApplicationUsageHistoriesAndInsertIfNeeded> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public EndAllApplicationUsageHistoriesAndInsertIfNeeded_Factory(
      Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EndAllApplicationUsageHistoriesAndInsertIfNeeded get() {
    // Asks the provider for a repository each time and returns a new use case wrapping it. Whether
    // the same repository object comes back depends on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static EndAllApplicationUsageHistoriesAndInsertIfNeeded_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new EndAllApplicationUsageHistoriesAndInsertIfNeeded_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already have a repository and need no provider.
   */
  public static EndAllApplicationUsageHistoriesAndInsertIfNeeded newInstance(
      ApplicationRepository repository) {
    return new EndAllApplicationUsageHistoriesAndInsertIfNeeded(repository);
  }
}
