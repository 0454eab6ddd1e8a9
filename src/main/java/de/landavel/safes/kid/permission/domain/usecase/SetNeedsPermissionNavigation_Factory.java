/*
 * Builds SetNeedsPermissionNavigation objects for Dagger. The factory holds one provider, and each
 * get() asks that provider for a PermissionNavigationManager and hands it to newInstance, which
 * calls the constructor.
 */
package de.landavel.safes.kid.permission.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.permission.device.PermissionNavigationManager;

import javax.inject.Provider;

public final class SetNeedsPermissionNavigation_Factory implements Factory<SetNeedsPermissionNavigation> {
  private final Provider<PermissionNavigationManager> permissionNavigationManagerProvider;

  public SetNeedsPermissionNavigation_Factory(
      Provider<PermissionNavigationManager> permissionNavigationManagerProvider) {
    this.permissionNavigationManagerProvider = permissionNavigationManagerProvider;
  }

  @Override
  public SetNeedsPermissionNavigation get() {
    // The manager is pulled at call time, not when the factory is built. Whether separate
    // instances share one manager depends on how its provider is bound.
    return newInstance(permissionNavigationManagerProvider.get());
  }

  public static SetNeedsPermissionNavigation_Factory create(
      Provider<PermissionNavigationManager> permissionNavigationManagerProvider) {
    return new SetNeedsPermissionNavigation_Factory(permissionNavigationManagerProvider);
  }

  public static SetNeedsPermissionNavigation newInstance(
      PermissionNavigationManager permissionNavigationManager) {
    return new SetNeedsPermissionNavigation(permissionNavigationManager);
  }
}
