/*
 * Builds CheckForUpdateOfflineDb objects for Dagger's object graph from an ErrorHandler and an
 * OfflineDatabaseRepository. The graph either calls create with two providers and then get on the
 * factory, or calls newInstance directly with ready objects. Both paths end in the same
 * constructor call.
 */
package de.landavel.safes.kid.offline_database.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;

import javax.inject.Provider;

public final class CheckForUpdateOfflineDb_Factory implements Factory<CheckForUpdateOfflineDb> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OfflineDatabaseRepository> repositoryProvider;

  public CheckForUpdateOfflineDb_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckForUpdateOfflineDb get() {
    // Each call asks both providers again, error handler first and repository second. Whether
    // instances are shared therefore depends on how those providers are bound.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static CheckForUpdateOfflineDb_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineDatabaseRepository> repositoryProvider) {
    return new CheckForUpdateOfflineDb_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static CheckForUpdateOfflineDb newInstance(ErrorHandler errorHandler,
      OfflineDatabaseRepository repository) {
    return new CheckForUpdateOfflineDb(errorHandler, repository);
  }
}
