/*
 * Supplies Uninstall use cases to Dagger. It needs five dependencies: an ErrorHandler, the parent
 * repository, a CoreRepository, a PermissionRepository and a WebEngageRepository. The constructor
 * and create() only store the five providers. Each get() reads all five in that fixed order and
 * passes them to newInstance, which calls the Uninstall constructor, so every call builds a new
 * use case from whatever the providers return at that moment.
 */
package de.landavel.safes.kid.parent.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.core.domain.repository.CoreRepository;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class Uninstall_Factory implements Factory<Uninstall> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> repositoryProvider;

  private final Provider<CoreRepository> coreRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<WebEngageRepository> webEngageRepositoryProvider;

  public Uninstall_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WebEngageRepository> webEngageRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.webEngageRepositoryProvider = webEngageRepositoryProvider;
  }

  @Override
  public Uninstall get() {
    // All five providers are read on every call, even ones a given Uninstall run may never use,
    // and they are read left to right. An exception from an early provider means the later
    // providers are never asked.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), coreRepositoryProvider.get(), permissionRepositoryProvider.get(), webEngageRepositoryProvider.get());
  }

  public static Uninstall_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WebEngageRepository> webEngageRepositoryProvider) {
    return new Uninstall_Factory(errorHandlerProvider, repositoryProvider, coreRepositoryProvider, permissionRepositoryProvider, webEngageRepositoryProvider);
  }

  /**
   * The parameter order must match the Uninstall constructor exactly. Several parameters are
   * repository types, so swapping two of them changes which object the use case receives.
   */
  public static Uninstall newInstance(ErrorHandler errorHandler, ParentRepository repository,
      CoreRepository coreRepository, PermissionRepository permissionRepository,
      WebEngageRepository webEngageRepository) {
    return new Uninstall(errorHandler, repository, coreRepository, permissionRepository, webEngageRepository);
  }
}
