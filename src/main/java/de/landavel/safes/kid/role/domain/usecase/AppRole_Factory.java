/*
 * Supplies AppRole use case objects. get fetches a RoleRepository from the provider and passes it
 * to newInstance, which constructs a new AppRole on every call.
 */
package de.landavel.safes.kid.role.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.role.domain.repository.RoleRepository;

import javax.inject.Provider;

public final class AppRole_Factory implements Factory<AppRole> {
  private final Provider<RoleRepository> repositoryProvider;

  public AppRole_Factory(Provider<RoleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppRole get() {
    return newInstance(repositoryProvider.get());
  }

  public static AppRole_Factory create(Provider<RoleRepository> repositoryProvider) {
    return new AppRole_Factory(repositoryProvider);
  }

  public static AppRole newInstance(RoleRepository repository) {
    return new AppRole(repository);
  }
}
