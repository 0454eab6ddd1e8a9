package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

/**
 * Builds the use case from the repository provider. Every get produces a new GetSafesAppPackageId
 * instance.
 */
public final class GetSafesAppPackageId_Factory implements Factory<GetSafesAppPackageId> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public GetSafesAppPackageId_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSafesAppPackageId get() {
    // Asks the provider for a repository on each call, not once at construction.
    return newInstance(repositoryProvider.get());
  }

  public static GetSafesAppPackageId_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new GetSafesAppPackageId_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from an existing repository, bypassing the provider.
   */
  public static GetSafesAppPackageId newInstance(ApplicationRepository repository) {
    return new GetSafesAppPackageId(repository);
  }
}
