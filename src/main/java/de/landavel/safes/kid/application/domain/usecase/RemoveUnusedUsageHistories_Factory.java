/*
 * Supplies RemoveUnusedUsageHistories use cases, each built around an ApplicationRepository from
 * an injected provider.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class RemoveUnusedUsageHistories_Factory implements Factory<RemoveUnusedUsageHistories> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public RemoveUnusedUsageHistories_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveUnusedUsageHistories get() {
    // Resolves the provider each time get() is called and constructs a new use case. A provider
    // failure propagates and no object is returned.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveUnusedUsageHistories_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new RemoveUnusedUsageHistories_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static RemoveUnusedUsageHistories newInstance(ApplicationRepository repository) {
    return new RemoveUnusedUsageHistories(repository);
  }
}
