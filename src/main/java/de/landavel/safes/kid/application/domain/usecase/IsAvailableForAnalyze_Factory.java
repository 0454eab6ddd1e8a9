/*
 * Supplies IsAvailableForAnalyze use cases, each wrapping the ApplicationRepository returned by an
 * injected provider.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class IsAvailableForAnalyze_Factory implements Factory<IsAvailableForAnalyze> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public IsAvailableForAnalyze_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsAvailableForAnalyze get() {
    // Resolves the repository on each call and returns a new use case object. This factory keeps
    // no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  public static IsAvailableForAnalyze_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new IsAvailableForAnalyze_Factory(repositoryProvider);
  }

  /**
   * Usable without providers when a repository is already in hand.
   */
  public static IsAvailableForAnalyze newInstance(ApplicationRepository repository) {
    return new IsAvailableForAnalyze(repository);
  }
}
