/*
 * Supplies GetAppRole use case objects in the same way AppRole_Factory does, taking the same
 * repository type. A new object is built on every get call.
 */
package de.landavel.safes.kid.role.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.role.domain.repository.RoleRepository;

import javax.inject.Provider;

public final class GetAppRole_Factory implements Factory<GetAppRole> {
  private final Provider<RoleRepository> repositoryProvider;

  public GetAppRole_Factory(Provider<RoleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppRole get() {
    // The repository is resolved per call, so the factory itself never holds a repository
    // instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetAppRole_Factory create(Provider<RoleRepository> repositoryProvider) {
    return new GetAppRole_Factory(repositoryProvider);
  }

  public static GetAppRole newInstance(RoleRepository repository) {
    return new GetAppRole(repository);
  }
}
