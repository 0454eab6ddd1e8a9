/*
 * Creates PermissionViewModel instances from a PermissionInteractor, a CoreInteractor, a
 * UniversalEventHandler and a DeviceAdminManager. The factory keeps one provider per dependency,
 * and get() resolves all four and passes them to newInstance. The Hilt modules for the same class
 * then place the resulting view model in the view model map.
 */
package de.landavel.safes.kid.permission.presentation.ui;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor;
import de.landavel.safes.kid.permission.domain.manager.DeviceAdminManager;
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor;

import javax.inject.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  /**
   * Supplies the PermissionInteractor that becomes the view model's first constructor argument.
   */
  private final Provider<PermissionInteractor> interactorProvider;

  private final Provider<CoreInteractor> coreInteractorProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  private final Provider<DeviceAdminManager> deviceAdminManagerProvider;

  /**
   * No null checks are made here. A missing provider fails only when get() calls it.
   */
  public PermissionViewModel_Factory(Provider<PermissionInteractor> interactorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<DeviceAdminManager> deviceAdminManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.coreInteractorProvider = coreInteractorProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
    this.deviceAdminManagerProvider = deviceAdminManagerProvider;
  }

  @Override
  public PermissionViewModel get() {
    // Resolves the four providers in order on every call. If any provider throws, construction
    // stops before a view model exists, and dependencies resolved earlier in the same call are not
    // used.
    return newInstance(interactorProvider.get(), coreInteractorProvider.get(), universalEventHandlerProvider.get(), deviceAdminManagerProvider.get());
  }

  public static PermissionViewModel_Factory create(
      Provider<PermissionInteractor> interactorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<DeviceAdminManager> deviceAdminManagerProvider) {
    return new PermissionViewModel_Factory(interactorProvider, coreInteractorProvider, universalEventHandlerProvider, deviceAdminManagerProvider);
  }

  /**
   * Direct construction path. Its argument order must match both the PermissionViewModel
   * constructor and the order get() resolves.
   */
  public static PermissionViewModel newInstance(PermissionInteractor interactor,
      CoreInteractor coreInteractor, UniversalEventHandler universalEventHandler,
      DeviceAdminManager deviceAdminManager) {
    return new PermissionViewModel(interactor, coreInteractor, universalEventHandler, deviceAdminManager);
  }
}
