/*
 * Creates PermissionNavigator instances from providers of a Context, an AccessibilityManager and a
 * PermissionRepository. The providers are kept unchanged from construction. Each get resolves all
 * three at that moment and builds a new navigator from them.
 */
package de.landavel.safes.kid.permission.device;

import android.content.Context;

import dagger.internal.Factory;

import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager;
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository;

import javax.inject.Provider;

public final class PermissionNavigator_Factory implements Factory<PermissionNavigator> {
  private final Provider<Context> contextProvider;

  /**
   * This AccessibilityManager is the type imported from the kid accessibility service manager
   * package, not Android's framework class of the same name.
   */
  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public PermissionNavigator_Factory(Provider<Context> contextProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public PermissionNavigator get() {
    // Arguments are passed as context, accessibility manager, repository, matching the order the
    // navigator constructor takes.
    return newInstance(contextProvider.get(), accessibilityManagerProvider.get(), permissionRepositoryProvider.get());
  }

  public static PermissionNavigator_Factory create(Provider<Context> contextProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new PermissionNavigator_Factory(contextProvider, accessibilityManagerProvider, permissionRepositoryProvider);
  }

  /**
   * Builds a navigator straight from dependencies that are already resolved, with no provider
   * lookup.
   */
  public static PermissionNavigator newInstance(Context context,
      AccessibilityManager accessibilityManager, PermissionRepository permissionRepository) {
    return new PermissionNavigator(context, accessibilityManager, permissionRepository);
  }
}
