/*
 * Fills the fourteen dependency fields of an App object from a fixed set of javax.inject
 * providers. The constructor, or the static create method, stores one provider per dependency.
 * injectMembers then calls get() on each provider in turn and passes the result to a matching
 * static setter, which writes straight into the App field. The setters can also be called on their
 * own to set a single field. The injector holds no state besides its providers, so one instance
 * can inject any number of App objects.
 */
package de.landavel.safes.kid;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import de.landavel.safes.kid.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.kid.application.domain.usecase.interactor.ApplicationInteractor;
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.kid.compatibility.domain.usecase.interactor.CompatibilityInteractor;
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor;
import de.landavel.safes.kid.data.network.AndroidNetworkStateManager;
import de.landavel.safes.kid.network.data.socket.SocketEventManager;
import de.landavel.safes.kid.network.domain.usecase.interactor.NetworkInteractor;
import de.landavel.safes.kid.notification.domain.usecase.interactor.FCMInteractor;
import de.landavel.safes.kid.parent.domain.usecase.interactor.ParentInteractor;
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor;
import de.landavel.safes.kid.watchdog.domain.usecase.interactor.WatchdogInteractor;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for App: it sets fields on an App that has already
 * been constructed, rather than creating one.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Fields hold providers, not resolved values, so nothing is obtained until injectMembers runs,
   * and every call to injectMembers asks each provider again.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<CoreInteractor> coreInteractorProvider;

  private final Provider<ApplicationInteractor> applicationInteractorProvider;

  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<CompatibilityInteractor> compatibilityInteractorProvider;

  private final Provider<AndroidNetworkStateManager> androidNetworkStateManagerProvider;

  private final Provider<PermissionInteractor> permissionInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<FCMInteractor> fcmInteractorProvider;

  private final Provider<WatchdogInteractor> watchdogInteractorProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  /**
   * Stores each provider as given, with no null checks, so a null provider only fails later, as a
   * NullPointerException when injectMembers calls get() on it. Every parameter has a distinct
   * Provider type, so swapped arguments fail to compile instead of wiring the wrong dependency.
   */
  public App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<ApplicationInteractor> applicationInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<CompatibilityInteractor> compatibilityInteractorProvider,
      Provider<AndroidNetworkStateManager> androidNetworkStateManagerProvider,
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<WatchdogInteractor> watchdogInteractorProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.coreInteractorProvider = coreInteractorProvider;
    this.applicationInteractorProvider = applicationInteractorProvider;
    this.childInteractorProvider = childInteractorProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.compatibilityInteractorProvider = compatibilityInteractorProvider;
    this.androidNetworkStateManagerProvider = androidNetworkStateManagerProvider;
    this.permissionInteractorProvider = permissionInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.watchdogInteractorProvider = watchdogInteractorProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
  }

  /**
   * Forwards the same fourteen providers, in the same order, to the constructor. Callers receive
   * the MembersInjector<App> interface type rather than the concrete class.
   */
  public static MembersInjector<App> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CoreInteractor> coreInteractorProvider,
      Provider<ApplicationInteractor> applicationInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<CompatibilityInteractor> compatibilityInteractorProvider,
      Provider<AndroidNetworkStateManager> androidNetworkStateManagerProvider,
      Provider<PermissionInteractor> permissionInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<WatchdogInteractor> watchdogInteractorProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    return new App_MembersInjector(workerFactoryProvider, coreInteractorProvider, applicationInteractorProvider, childInteractorProvider, networkInteractorProvider, compatibilityInteractorProvider, androidNetworkStateManagerProvider, permissionInteractorProvider, chatInteractorProvider, fcmInteractorProvider, watchdogInteractorProvider, socketEventManagerProvider, accessInteractorProvider, parentInteractorProvider);
  }

  /**
   * Resolves and assigns the fields one at a time, in the order the fields are declared, and each
   * get() supplies whatever its provider yields at that moment. If any provider throws, the
   * exception propagates and the fields after it keep their previous values, so an App can be left
   * partly injected.
   */
  @Override
  public void injectMembers(App instance) {
    // With a null instance, workerFactoryProvider.get() still runs first, because Java evaluates
    // arguments before the call. The NullPointerException is then thrown inside
    // injectWorkerFactory, and no later provider is asked.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectCoreInteractor(instance, coreInteractorProvider.get());
    injectApplicationInteractor(instance, applicationInteractorProvider.get());
    injectChildInteractor(instance, childInteractorProvider.get());
    injectNetworkInteractor(instance, networkInteractorProvider.get());
    injectCompatibilityInteractor(instance, compatibilityInteractorProvider.get());
    injectAndroidNetworkStateManager(instance, androidNetworkStateManagerProvider.get());
    injectPermissionInteractor(instance, permissionInteractorProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectFcmInteractor(instance, fcmInteractorProvider.get());
    injectWatchdogInteractor(instance, watchdogInteractorProvider.get());
    injectSocketEventManager(instance, socketEventManagerProvider.get());
    injectAccessInteractor(instance, accessInteractorProvider.get());
    injectParentInteractor(instance, parentInteractorProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check, so a null argument simply stores
   * null. The direct assignment compiles only because App lives in this package and its fields are
   * not private.
   */
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectCoreInteractor(App instance, CoreInteractor coreInteractor) {
    instance.coreInteractor = coreInteractor;
  }

  public static void injectApplicationInteractor(App instance,
      ApplicationInteractor applicationInteractor) {
    instance.applicationInteractor = applicationInteractor;
  }

  public static void injectChildInteractor(App instance, ChildInteractor childInteractor) {
    instance.childInteractor = childInteractor;
  }

  public static void injectNetworkInteractor(App instance, NetworkInteractor networkInteractor) {
    instance.networkInteractor = networkInteractor;
  }

  public static void injectCompatibilityInteractor(App instance,
      CompatibilityInteractor compatibilityInteractor) {
    instance.compatibilityInteractor = compatibilityInteractor;
  }

  /**
   * Same plain write as the interactor setters; the network state manager is treated no
   * differently from the interactors despite its different type.
   */
  public static void injectAndroidNetworkStateManager(App instance,
      AndroidNetworkStateManager androidNetworkStateManager) {
    instance.androidNetworkStateManager = androidNetworkStateManager;
  }

  public static void injectPermissionInteractor(App instance,
      PermissionInteractor permissionInteractor) {
    instance.permissionInteractor = permissionInteractor;
  }

  public static void injectChatInteractor(App instance, ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectFcmInteractor(App instance, FCMInteractor fcmInteractor) {
    instance.fcmInteractor = fcmInteractor;
  }

  public static void injectWatchdogInteractor(App instance, WatchdogInteractor watchdogInteractor) {
    instance.watchdogInteractor = watchdogInteractor;
  }

  /**
   * Also a direct assignment. The socket event manager is resolved after the watchdog interactor
   * and before the access interactor, following the sequence in injectMembers.
   */
  public static void injectSocketEventManager(App instance,
      SocketEventManager socketEventManager) {
    instance.socketEventManager = socketEventManager;
  }

  public static void injectAccessInteractor(App instance, AccessInteractor accessInteractor) {
    instance.accessInteractor = accessInteractor;
  }

  /**
   * The last setter in the sequence, so parentInteractor is set only after every other field has
   * been set. If any earlier provider threw, this field keeps its previous value.
   */
  public static void injectParentInteractor(App instance, ParentInteractor parentInteractor) {
    instance.parentInteractor = parentInteractor;
  }
}
