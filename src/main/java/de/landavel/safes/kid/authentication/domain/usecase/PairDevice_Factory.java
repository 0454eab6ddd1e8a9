/*
 * Assembles the PairDevice use case for Dagger from eight providers: an ErrorHandler and the auth,
 * credential, child, parent, permission, location and access repositories. The constructor and
 * create() only store the providers. No dependency is resolved until get() runs, which reads each
 * provider once, in declaration order, and forwards the eight values to newInstance. newInstance
 * is the single place that calls the PairDevice constructor, so the use case can also be built
 * from ready objects without providers.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;
import de.landavel.safes.kid.location.domain.repository.LocationRepository;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class PairDevice_Factory implements Factory<PairDevice> {
  /**
   * The error handler comes first in every parameter list here, followed by the auth repository as
   * repositoryProvider. Keep that order aligned across the constructor, create, get and
   * newInstance.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public PairDevice_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    // All eight fields are final and assigned once, so a factory instance always resolves against
    // the same providers.
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public PairDevice get() {
    // The provider calls happen inside get(), so a provider that throws makes this call fail when
    // the use case is built, not when the factory is created.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), credentialRepositoryProvider.get(), childRepositoryProvider.get(), parentRepositoryProvider.get(), permissionRepositoryProvider.get(), locationRepositoryProvider.get(), accessRepositoryProvider.get());
  }

  public static PairDevice_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new PairDevice_Factory(errorHandlerProvider, repositoryProvider, credentialRepositoryProvider, childRepositoryProvider, parentRepositoryProvider, permissionRepositoryProvider, locationRepositoryProvider, accessRepositoryProvider);
  }

  /**
   * Every parameter type here is distinct, so passing the arguments in the wrong order fails to
   * compile rather than silently swapping dependencies.
   */
  public static PairDevice newInstance(ErrorHandler errorHandler, AuthRepository repository,
      CredentialRepository credentialRepository, ChildRepository childRepository,
      ParentRepository parentRepository, PermissionRepository permissionRepository,
      LocationRepository locationRepository, AccessRepository accessRepository) {
    return new PairDevice(errorHandler, repository, credentialRepository, childRepository, parentRepository, permissionRepository, locationRepository, accessRepository);
  }
}
