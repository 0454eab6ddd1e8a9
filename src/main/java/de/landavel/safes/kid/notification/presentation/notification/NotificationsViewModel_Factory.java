/*
 * Creates NotificationsViewModel instances from four dependencies: the notification, update,
 * offline database and WebEngage interactors. The providers are captured by the constructor or by
 * create(). get() resolves each one and forwards the results to newInstance, which calls the view
 * model constructor. The Hilt modules in this package put the view model into Hilt's view model
 * map.
 */
package de.landavel.safes.kid.notification.presentation.notification;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor;
import de.landavel.safes.kid.offline_database.domain.usecase.interactor.OfflineDbInteractor;
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Supplies the NotificationInteractor passed as the view model's first constructor argument.
   */
  private final Provider<NotificationInteractor> interactorProvider;

  private final Provider<UpdateInteractor> updateInteractorProvider;

  private final Provider<OfflineDbInteractor> offlineDbInteractorProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  public NotificationsViewModel_Factory(Provider<NotificationInteractor> interactorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<OfflineDbInteractor> offlineDbInteractorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.offlineDbInteractorProvider = offlineDbInteractorProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // A new view model is created on every call. The interactors inside it are whatever each
    // provider returns, shared or fresh depending on their bindings.
    return newInstance(interactorProvider.get(), updateInteractorProvider.get(), offlineDbInteractorProvider.get(), webEngageInteractorProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationInteractor> interactorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<OfflineDbInteractor> offlineDbInteractorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    return new NotificationsViewModel_Factory(interactorProvider, updateInteractorProvider, offlineDbInteractorProvider, webEngageInteractorProvider);
  }

  /**
   * Skips the providers and wires the four given interactors straight into the view model
   * constructor, in the same order.
   */
  public static NotificationsViewModel newInstance(NotificationInteractor interactor,
      UpdateInteractor updateInteractor, OfflineDbInteractor offlineDbInteractor,
      WebEngageInteractor webEngageInteractor) {
    return new NotificationsViewModel(interactor, updateInteractor, offlineDbInteractor, webEngageInteractor);
  }
}
