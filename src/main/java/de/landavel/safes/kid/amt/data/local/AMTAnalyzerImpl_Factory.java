/*
 * Builds AMTAnalyzerImpl objects for Dagger from an AMTRepository and an
 * OfflineDatabaseRepository. The constructor and create only store the two providers. get resolves
 * them, AMT repository first, on each call and passes the results to newInstance, which calls the
 * analyzer's constructor. Callers holding both repositories can use newInstance directly.
 */
package de.landavel.safes.kid.amt.data.local;

import dagger.internal.Factory;

import de.landavel.safes.kid.amt.domain.repository.AMTRepository;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;

import javax.inject.Provider;

public final class AMTAnalyzerImpl_Factory implements Factory<AMTAnalyzerImpl> {
  private final Provider<AMTRepository> amtRepositoryProvider;

  private final Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider;

  public AMTAnalyzerImpl_Factory(Provider<AMTRepository> amtRepositoryProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider) {
    this.amtRepositoryProvider = amtRepositoryProvider;
    this.offlineDatabaseRepositoryProvider = offlineDatabaseRepositoryProvider;
  }

  @Override
  public AMTAnalyzerImpl get() {
    // Every call produces a separate analyzer; sharing of the repositories depends only on how the
    // providers are bound.
    return newInstance(amtRepositoryProvider.get(), offlineDatabaseRepositoryProvider.get());
  }

  public static AMTAnalyzerImpl_Factory create(Provider<AMTRepository> amtRepositoryProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider) {
    return new AMTAnalyzerImpl_Factory(amtRepositoryProvider, offlineDatabaseRepositoryProvider);
  }

  public static AMTAnalyzerImpl newInstance(AMTRepository amtRepository,
      OfflineDatabaseRepository offlineDatabaseRepository) {
    return new AMTAnalyzerImpl(amtRepository, offlineDatabaseRepository);
  }
}
