/*
 * Builds a MainScreenViewModel from five interactors for Dagger. The factory stores a
 * javax.inject.Provider for each interactor rather than the interactor itself, so nothing is
 * resolved until get() runs. get() pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor.
 */
package de.landavel.safes.kid.main.presentation.ui.main;

import dagger.internal.Factory;

import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor;
import de.landavel.safes.kid.main.domain.usacase.interactor.MainInteractor;
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor;
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor;
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor;

import javax.inject.Provider;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  /**
   * Each provider field is read only inside get(), so no interactor is requested until a view
   * model is built.
   */
  private final Provider<PermissionInteractor> permissionInteractorProvider;

  private final Provider<MainInteractor> interactorProvider;

  private final Provider<CoreInteractor> coreInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<UpdateInteractor> updateInteractorProvider;

  /**
   * Takes the same five providers in the same order as create() and newInstance(), and stores them
   * unchanged.
   */
  public MainScreenViewModel_Factory(
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<MainInteractor> interactorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider) {
    this.permissionInteractorProvider = permissionInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.coreInteractorProvider = coreInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Each call asks all five providers in turn, permission first and update last, and returns a
    // new view model. Whether two view models share an interactor depends on how that provider is
    // bound, not on this factory.
    return newInstance(permissionInteractorProvider.get(), interactorProvider.get(), coreInteractorProvider.get(), notificationInteractorProvider.get(), updateInteractorProvider.get());
  }

  /**
   * Gives the same result as calling the constructor.
   */
  public static MainScreenViewModel_Factory create(
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<MainInteractor> interactorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider) {
    return new MainScreenViewModel_Factory(permissionInteractorProvider, interactorProvider, coreInteractorProvider, notificationInteractorProvider, updateInteractorProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, so no providers are
   * involved; the argument order must follow the view model's constructor.
   */
  public static MainScreenViewModel newInstance(PermissionInteractor permissionInteractor,
      MainInteractor interactor, CoreInteractor coreInteractor,
      NotificationInteractor notificationInteractor, UpdateInteractor updateInteractor) {
    return new MainScreenViewModel(permissionInteractor, interactor, coreInteractor, notificationInteractor, updateInteractor);
  }
}
