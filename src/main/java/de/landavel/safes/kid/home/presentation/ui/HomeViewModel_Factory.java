/*
 * Builds HomeViewModel objects for Dagger injection from thirteen interactor providers: one for
 * the home feature and twelve from other features such as child, parent, chat, location,
 * permissions, notifications and analytics. The constructor and create only store the providers.
 * Each get call reads all thirteen in field order and hands the values to newInstance, which calls
 * the HomeViewModel constructor, so every call produces a new view model. newInstance can also
 * build one directly from ready interactors without going through providers.
 */
package de.landavel.safes.kid.home.presentation.ui;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.application.domain.usecase.interactor.ApplicationInteractor;
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.kid.home.domain.usecase.interactor.HomeInteractor;
import de.landavel.safes.kid.location.domain.usecase.interactor.LocationInteractor;
import de.landavel.safes.kid.notification.domain.usecase.interactor.FCMInteractor;
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor;
import de.landavel.safes.kid.offline_database.domain.usecase.interactor.OfflineDbInteractor;
import de.landavel.safes.kid.parent.domain.usecase.interactor.ParentInteractor;
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor;
import de.landavel.safes.kid.smart_screen.domain.usecase.interactor.SmartScreenInteractor;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Supplies a HomeInteractor, the type that HomeInteractor_Factory assembles from seven home use
   * cases; the remaining providers cover other features.
   */
  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<SmartScreenInteractor> smartScreenInteractorProvider;

  private final Provider<ApplicationInteractor> applicationInteractorProvider;

  private final Provider<PermissionInteractor> permissionInteractorProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<OfflineDbInteractor> offlineDbInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  /**
   * Last field and last parameter. The same ordering is kept across the constructor, create, get
   * and newInstance so each value lands in the matching HomeViewModel constructor slot.
   */
  private final Provider<FCMInteractor> fcmInteractorProvider;

  /**
   * Stores references only; no provider is called here, so building the factory creates no
   * interactor. A null provider is accepted here and only fails with a NullPointerException when
   * get reaches it.
   */
  public HomeViewModel_Factory(Provider<HomeInteractor> interactorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<SmartScreenInteractor> smartScreenInteractorProvider,
      Provider<ApplicationInteractor> applicationInteractorProvider,
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<OfflineDbInteractor> offlineDbInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.childInteractorProvider = childInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.smartScreenInteractorProvider = smartScreenInteractorProvider;
    this.applicationInteractorProvider = applicationInteractorProvider;
    this.permissionInteractorProvider = permissionInteractorProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.offlineDbInteractorProvider = offlineDbInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.fcmInteractorProvider = fcmInteractorProvider;
  }

  @Override
  public HomeViewModel get() {
    // All thirteen provider reads happen on every call, left to right. If one throws, the later
    // providers are never read and no view model is created. Whether two view models share an
    // interactor depends on each provider's binding, not on this factory.
    return newInstance(interactorProvider.get(), childInteractorProvider.get(), parentInteractorProvider.get(), smartScreenInteractorProvider.get(), applicationInteractorProvider.get(), permissionInteractorProvider.get(), webEngageInteractorProvider.get(), locationInteractorProvider.get(), chatInteractorProvider.get(), offlineDbInteractorProvider.get(), notificationInteractorProvider.get(), accessInteractorProvider.get(), fcmInteractorProvider.get());
  }

  /**
   * Same effect as the constructor with the same thirteen providers in the same order.
   */
  public static HomeViewModel_Factory create(Provider<HomeInteractor> interactorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<SmartScreenInteractor> smartScreenInteractorProvider,
      Provider<ApplicationInteractor> applicationInteractorProvider,
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<OfflineDbInteractor> offlineDbInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider) {
    return new HomeViewModel_Factory(interactorProvider, childInteractorProvider, parentInteractorProvider, smartScreenInteractorProvider, applicationInteractorProvider, permissionInteractorProvider, webEngageInteractorProvider, locationInteractorProvider, chatInteractorProvider, offlineDbInteractorProvider, notificationInteractorProvider, accessInteractorProvider, fcmInteractorProvider);
  }

  /**
   * Adding a dependency means extending this signature, the fields, the constructor, create and
   * get together, keeping one order throughout.
   */
  public static HomeViewModel newInstance(HomeInteractor interactor,
      ChildInteractor childInteractor, ParentInteractor parentInteractor,
      SmartScreenInteractor smartScreenInteractor, ApplicationInteractor applicationInteractor,
      PermissionInteractor permissionInteractor, WebEngageInteractor webEngageInteractor,
      LocationInteractor locationInteractor, ChatInteractor chatInteractor,
      OfflineDbInteractor offlineDbInteractor, NotificationInteractor notificationInteractor,
      AccessInteractor accessInteractor, FCMInteractor fcmInteractor) {
    // Each call returns a new HomeViewModel holding exactly the interactors passed in.
    return new HomeViewModel(interactor, childInteractor, parentInteractor, smartScreenInteractor, applicationInteractor, permissionInteractor, webEngageInteractor, locationInteractor, chatInteractor, offlineDbInteractor, notificationInteractor, accessInteractor, fcmInteractor);
  }
}
