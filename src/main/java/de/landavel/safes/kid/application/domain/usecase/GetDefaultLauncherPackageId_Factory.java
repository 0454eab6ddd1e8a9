package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

/**
 * Builds the use case from the repository provider. Every get produces a new
 * GetDefaultLauncherPackageId instance.
 */
public final class GetDefaultLauncherPackageId_Factory implements Factory<GetDefaultLauncherPackageId> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public GetDefaultLauncherPackageId_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDefaultLauncherPackageId get() {
    // Asks the provider for a repository on each call, not once at construction.
    return newInstance(repositoryProvider.get());
  }

  public static GetDefaultLauncherPackageId_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new GetDefaultLauncherPackageId_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from an existing repository, bypassing the provider.
   */
  public static GetDefaultLauncherPackageId newInstance(ApplicationRepository repository) {
    return new GetDefaultLauncherPackageId(repository);
  }
}
