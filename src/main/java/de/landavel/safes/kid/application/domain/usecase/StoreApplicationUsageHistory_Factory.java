/*
 * Supplies StoreApplicationUsageHistory use cases, each wrapping the ApplicationRepository that an
 * injected provider returns.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class StoreApplicationUsageHistory_Factory implements Factory<StoreApplicationUsageHistory> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public StoreApplicationUsageHistory_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreApplicationUsageHistory get() {
    // Resolves the repository provider per call and returns a newly constructed use case. A
    // provider that throws stops construction.
    return newInstance(repositoryProvider.get());
  }

  public static StoreApplicationUsageHistory_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new StoreApplicationUsageHistory_Factory(repositoryProvider);
  }

  /**
   * The single call site of the StoreApplicationUsageHistory constructor, reachable without any
   * provider.
   */
  public static StoreApplicationUsageHistory newInstance(ApplicationRepository repository) {
    return new StoreApplicationUsageHistory(repository);
  }
}
