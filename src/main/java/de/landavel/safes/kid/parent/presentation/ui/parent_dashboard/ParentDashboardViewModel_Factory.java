/*
 * Builds ParentDashboardViewModel objects for Dagger from nine dependencies: child, core,
 * permission, parent, network and ChromeBook interactors, a UniversalEventHandler, a
 * DeviceAdminManager and a WebEngageInteractor. Each dependency is held as a Provider, so
 * constructing the factory resolves nothing. Each get() reads all nine providers at once and
 * passes the values to newInstance, which calls the view model constructor. Every get() therefore
 * creates a new view model, and the companion Hilt modules register this view model class by key
 * so that it can be looked up.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.kid.chromebook.domain.usecase.interactor.ChromeBookInteractor;
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor;
import de.landavel.safes.kid.network.domain.usecase.interactor.NetworkInteractor;
import de.landavel.safes.kid.parent.domain.usecase.interactor.ParentInteractor;
import de.landavel.safes.kid.permission.domain.manager.DeviceAdminManager;
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor;

import javax.inject.Provider;

public final class ParentDashboardViewModel_Factory implements Factory<ParentDashboardViewModel> {
  /**
   * Each of the nine fields is set once in the constructor and never reassigned, and each is read
   * only inside get().
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<CoreInteractor> coreInteractorProvider;

  private final Provider<PermissionInteractor> permissionInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  private final Provider<DeviceAdminManager> deviceAdminManagerProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<ChromeBookInteractor> chromeBookInteractorProvider;

  /**
   * Stores the providers in the same order the view model constructor takes its arguments.
   * Changing this order would also require changing create(), get() and newInstance, because all
   * of them pass the values by position.
   */
  public ParentDashboardViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<DeviceAdminManager> deviceAdminManagerProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<ChromeBookInteractor> chromeBookInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.coreInteractorProvider = coreInteractorProvider;
    this.permissionInteractorProvider = permissionInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
    this.deviceAdminManagerProvider = deviceAdminManagerProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.chromeBookInteractorProvider = chromeBookInteractorProvider;
  }

  @Override
  public ParentDashboardViewModel get() {
    // The nine providers are read left to right in a single expression. If any provider throws, no
    // view model is built and the providers after it are not asked. Every dependency is resolved
    // when the view model is created, not when it is first used.
    return newInstance(childInteractorProvider.get(), coreInteractorProvider.get(), permissionInteractorProvider.get(), parentInteractorProvider.get(), universalEventHandlerProvider.get(), deviceAdminManagerProvider.get(), webEngageInteractorProvider.get(), networkInteractorProvider.get(), chromeBookInteractorProvider.get());
  }

  /**
   * Static entry point that takes the same nine providers in the same order as the constructor and
   * wraps them in a new factory.
   */
  public static ParentDashboardViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<DeviceAdminManager> deviceAdminManagerProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<ChromeBookInteractor> chromeBookInteractorProvider) {
    return new ParentDashboardViewModel_Factory(childInteractorProvider, coreInteractorProvider, permissionInteractorProvider, parentInteractorProvider, universalEventHandlerProvider, deviceAdminManagerProvider, webEngageInteractorProvider, networkInteractorProvider, chromeBookInteractorProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies. Several parameters are interactors
   * of different types, so the compiler catches a type mismatch, but the order must still match
   * the constructor.
   */
  public static ParentDashboardViewModel newInstance(ChildInteractor childInteractor,
      CoreInteractor coreInteractor, PermissionInteractor permissionInteractor,
      ParentInteractor parentInteractor, UniversalEventHandler universalEventHandler,
      DeviceAdminManager deviceAdminManager, WebEngageInteractor webEngageInteractor,
      NetworkInteractor networkInteractor, ChromeBookInteractor chromeBookInteractor) {
    return new ParentDashboardViewModel(childInteractor, coreInteractor, permissionInteractor, parentInteractor, universalEventHandler, deviceAdminManager, webEngageInteractor, networkInteractor, chromeBookInteractor);
  }
}
