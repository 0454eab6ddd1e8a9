/*
 * Supplies RoleInteractor objects that combine the AppRole and GetAppRole use cases. get resolves
 * both providers at call time and passes them to newInstance, AppRole first and GetAppRole second,
 * matching the RoleInteractor constructor. create just stores the two providers.
 */
package de.landavel.safes.kid.role.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.role.domain.usecase.AppRole;
import de.landavel.safes.kid.role.domain.usecase.GetAppRole;

import javax.inject.Provider;

public final class RoleInteractor_Factory implements Factory<RoleInteractor> {
  private final Provider<AppRole> appRoleProvider;

  private final Provider<GetAppRole> getAppRoleProvider;

  public RoleInteractor_Factory(Provider<AppRole> appRoleProvider,
      Provider<GetAppRole> getAppRoleProvider) {
    this.appRoleProvider = appRoleProvider;
    this.getAppRoleProvider = getAppRoleProvider;
  }

  @Override
  public RoleInteractor get() {
    // Both providers are asked on every call, so whether two interactors share use case objects
    // depends on those providers.
    return newInstance(appRoleProvider.get(), getAppRoleProvider.get());
  }

  public static RoleInteractor_Factory create(Provider<AppRole> appRoleProvider,
      Provider<GetAppRole> getAppRoleProvider) {
    return new RoleInteractor_Factory(appRoleProvider, getAppRoleProvider);
  }

  public static RoleInteractor newInstance(AppRole appRole, GetAppRole getAppRole) {
    return new RoleInteractor(appRole, getAppRole);
  }
}
