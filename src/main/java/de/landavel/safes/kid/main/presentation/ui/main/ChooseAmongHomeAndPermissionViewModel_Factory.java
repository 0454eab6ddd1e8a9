/*
 * Supplies ChooseAmongHomeAndPermissionViewModel objects by holding six providers, one for each
 * interactor the view model needs. All six are resolved anew on each get(). The static create()
 * wraps a set of providers into this factory, and newInstance() builds the view model from
 * interactors the caller has already resolved. get() is therefore the stored providers fed into
 * newInstance. The only state is the final provider fields set once in the constructor.
 */
package de.landavel.safes.kid.main.presentation.ui.main;

import dagger.internal.Factory;

import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor;
import de.landavel.safes.kid.credential.domain.usecase.interactor.CredentialInteractor;
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor;
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor;
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor;
import de.landavel.safes.kid.watchdog.domain.usecase.interactor.WatchdogInteractor;

import javax.inject.Provider;

public final class ChooseAmongHomeAndPermissionViewModel_Factory implements Factory<ChooseAmongHomeAndPermissionViewModel> {
  private final Provider<PermissionInteractor> permissionInteractorProvider;

  /**
   * Supplies the CredentialInteractor; its generic name matches the second parameter of
   * newInstance, which is named interactor.
   */
  private final Provider<CredentialInteractor> interactorProvider;

  private final Provider<CoreInteractor> coreInteractorProvider;

  private final Provider<UpdateInteractor> updateInteractorProvider;

  private final Provider<WatchdogInteractor> watchdogInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public ChooseAmongHomeAndPermissionViewModel_Factory(
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<CredentialInteractor> interactorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<WatchdogInteractor> watchdogInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.permissionInteractorProvider = permissionInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.coreInteractorProvider = coreInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.watchdogInteractorProvider = watchdogInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  @Override
  public ChooseAmongHomeAndPermissionViewModel get() {
    // Argument order must match newInstance and the view model constructor: permission,
    // credential, core, update, watchdog, notification. Swapping two providers of different types
    // fails to compile. A new dependency, however, has to be added in the same position in the
    // fields, the constructor, create, this call and newInstance.
    return newInstance(permissionInteractorProvider.get(), interactorProvider.get(), coreInteractorProvider.get(), updateInteractorProvider.get(), watchdogInteractorProvider.get(), notificationInteractorProvider.get());
  }

  public static ChooseAmongHomeAndPermissionViewModel_Factory create(
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<CredentialInteractor> interactorProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<WatchdogInteractor> watchdogInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new ChooseAmongHomeAndPermissionViewModel_Factory(permissionInteractorProvider, interactorProvider, coreInteractorProvider, updateInteractorProvider, watchdogInteractorProvider, notificationInteractorProvider);
  }

  /**
   * Calls the view model constructor without checks of its own, so whatever interactors are passed
   * here reach the constructor unchanged.
   */
  public static ChooseAmongHomeAndPermissionViewModel newInstance(
      PermissionInteractor permissionInteractor, CredentialInteractor interactor,
      CoreInteractor coreInteractor, UpdateInteractor updateInteractor,
      WatchdogInteractor watchdogInteractor, NotificationInteractor notificationInteractor) {
    return new ChooseAmongHomeAndPermissionViewModel(permissionInteractor, interactor, coreInteractor, updateInteractor, watchdogInteractor, notificationInteractor);
  }
}
