/*
 * Builds WebAnalyzerImpl objects for Dagger from a WebRepository and an OfflineDatabaseRepository.
 * create stores the two providers once. Each get call pulls fresh values from both providers and
 * makes a new analyzer. newInstance is the same construction step without providers, for callers
 * that already hold both repositories.
 */
package de.landavel.safes.kid.web.data;

import dagger.internal.Factory;

import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;
import de.landavel.safes.kid.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class WebAnalyzerImpl_Factory implements Factory<WebAnalyzerImpl> {
  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider;

  public WebAnalyzerImpl_Factory(Provider<WebRepository> webRepositoryProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider) {
    this.webRepositoryProvider = webRepositoryProvider;
    this.offlineDatabaseRepositoryProvider = offlineDatabaseRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call builds a new analyzer; any sharing of the repositories comes
   * from the providers' own scope.
   */
  @Override
  public WebAnalyzerImpl get() {
    return newInstance(webRepositoryProvider.get(), offlineDatabaseRepositoryProvider.get());
  }

  public static WebAnalyzerImpl_Factory create(
      Provider<WebRepository> webRepositoryProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider) {
    return new WebAnalyzerImpl_Factory(webRepositoryProvider, offlineDatabaseRepositoryProvider);
  }

  /**
   * Repository order matches the WebAnalyzerImpl constructor, web repository first, and nothing is
   * checked for null.
   */
  public static WebAnalyzerImpl newInstance(WebRepository webRepository,
      OfflineDatabaseRepository offlineDatabaseRepository) {
    return new WebAnalyzerImpl(webRepository, offlineDatabaseRepository);
  }
}
