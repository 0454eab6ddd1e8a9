/*
 * Supplies IsLocationPermissionGranted instances, each built around the PermissionRepository that
 * its provider returns when get is called. create wraps the provider in a new factory. newInstance
 * is the direct constructor call that get relies on.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class IsLocationPermissionGranted_Factory implements Factory<IsLocationPermissionGranted> {
  private final Provider<PermissionRepository> repositoryProvider;

  public IsLocationPermissionGranted_Factory(Provider<PermissionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsLocationPermissionGranted get() {
    // Nothing is cached here, so repeated get calls build separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static IsLocationPermissionGranted_Factory create(
      Provider<PermissionRepository> repositoryProvider) {
    return new IsLocationPermissionGranted_Factory(repositoryProvider);
  }

  public static IsLocationPermissionGranted newInstance(PermissionRepository repository) {
    return new IsLocationPermissionGranted(repository);
  }
}
