/*
 * Builds OfflineDatabaseManagerImpl instances for dependency injection from two providers, one for
 * the repository and one for the network manager. The providers are stored at construction and are
 * only asked for values inside get. Each get call therefore constructs a new manager, and whether
 * its dependencies are shared depends on how each provider is scoped.
 */
package de.landavel.safes.kid.offline_database.data.manager;

import dagger.internal.Factory;

import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;

import javax.inject.Provider;

public final class OfflineDatabaseManagerImpl_Factory implements Factory<OfflineDatabaseManagerImpl> {
  private final Provider<OfflineDatabaseRepository> repositoryProvider;

  private final Provider<AndroidNetworkManager> androidNetworkManagerProvider;

  public OfflineDatabaseManagerImpl_Factory(
      Provider<OfflineDatabaseRepository> repositoryProvider,
      Provider<AndroidNetworkManager> androidNetworkManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.androidNetworkManagerProvider = androidNetworkManagerProvider;
  }

  @Override
  public OfflineDatabaseManagerImpl get() {
    // Resolves the repository before the network manager, then delegates to newInstance, so both
    // ways of building a manager go through one constructor call.
    return newInstance(repositoryProvider.get(), androidNetworkManagerProvider.get());
  }

  public static OfflineDatabaseManagerImpl_Factory create(
      Provider<OfflineDatabaseRepository> repositoryProvider,
      Provider<AndroidNetworkManager> androidNetworkManagerProvider) {
    return new OfflineDatabaseManagerImpl_Factory(repositoryProvider, androidNetworkManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a manager can be built without any providers.
   */
  public static OfflineDatabaseManagerImpl newInstance(OfflineDatabaseRepository repository,
      AndroidNetworkManager androidNetworkManager) {
    return new OfflineDatabaseManagerImpl(repository, androidNetworkManager);
  }
}
