/*
 * Builds GetUpdateApkUri from a single UpdateRepository provider, which is resolved again each
 * time get runs.
 */
package de.landavel.safes.kid.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class GetUpdateApkUri_Factory implements Factory<GetUpdateApkUri> {
  private final Provider<UpdateRepository> repositoryProvider;

  public GetUpdateApkUri_Factory(Provider<UpdateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUpdateApkUri get() {
    // Nothing is cached here, so two get calls produce two use-case objects, each holding whatever
    // repository the provider returned.
    return newInstance(repositoryProvider.get());
  }

  public static GetUpdateApkUri_Factory create(Provider<UpdateRepository> repositoryProvider) {
    return new GetUpdateApkUri_Factory(repositoryProvider);
  }

  public static GetUpdateApkUri newInstance(UpdateRepository repository) {
    return new GetUpdateApkUri(repository);
  }
}
