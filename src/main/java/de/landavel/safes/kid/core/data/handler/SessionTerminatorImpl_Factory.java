/*
 * Assembles a SessionTerminatorImpl from an Android Context, a Preferences DataStore and thirteen
 * repository providers. The repositories cover access, AMT, application, battery, chat, child,
 * credential, location, network, notification, offline database, smart screen and web data. The
 * constructor and create only store the fifteen providers, while get() resolves each of them once
 * per call. get() forwards the results to newInstance, which calls the terminator's constructor
 * with the same fifteen values in the same order. newInstance can also be called directly by code
 * that already holds every dependency.
 */
package de.landavel.safes.kid.core.data.handler;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.amt.domain.repository.AMTRepository;
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository;
import de.landavel.safes.kid.chat.domain.repository.ChatRepository;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;
import de.landavel.safes.kid.location.domain.repository.LocationRepository;
import de.landavel.safes.kid.network.domain.repository.NetworkRepository;
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;
import de.landavel.safes.kid.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class SessionTerminatorImpl_Factory implements Factory<SessionTerminatorImpl> {
  private final Provider<Context> contextProvider;

  /**
   * The provider is keyed by the full generic type, so only a binding for DataStore<Preferences>
   * satisfies it, and a DataStore of any other element type is a different dependency to the
   * injector.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AMTRepository> amtRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<BatteryRepository> batteryRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider;

  private final Provider<SmartScreenRepository> smartScreenRepositoryProvider;

  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * The field is named notificationRepositoryProvider while the newInstance parameter is
   * notificationsRepository, and both carry the same NotificationsRepository value.
   */
  private final Provider<NotificationsRepository> notificationRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * The parameter order here, in create, in get() and in newInstance is identical: context, data
   * store, then the repositories as listed. A new dependency has to be added at the same position
   * in all four places and in the terminator's constructor.
   */
  public SessionTerminatorImpl_Factory(
      Provider<Context> contextProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AMTRepository> amtRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BatteryRepository> batteryRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationsRepository> notificationRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    // Assignments only, with no provider invoked, so a provider that throws surfaces when get() is
    // first called rather than when the factory is built.
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.amtRepositoryProvider = amtRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.batteryRepositoryProvider = batteryRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.offlineDatabaseRepositoryProvider = offlineDatabaseRepositoryProvider;
    this.smartScreenRepositoryProvider = smartScreenRepositoryProvider;
    this.webRepositoryProvider = webRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public SessionTerminatorImpl get() {
    // One call resolves all fifteen providers in argument order, since Java evaluates arguments
    // left to right, and builds a new terminator. If any provider throws, the later ones are not
    // called and no terminator is returned.
    return newInstance(contextProvider.get(), dataStoreProvider.get(), amtRepositoryProvider.get(), applicationRepositoryProvider.get(), batteryRepositoryProvider.get(), childRepositoryProvider.get(), locationRepositoryProvider.get(), offlineDatabaseRepositoryProvider.get(), smartScreenRepositoryProvider.get(), webRepositoryProvider.get(), networkRepositoryProvider.get(), credentialRepositoryProvider.get(), chatRepositoryProvider.get(), notificationRepositoryProvider.get(), accessRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the same fifteen providers in the same order
   * and returns a new factory holding them.
   */
  public static SessionTerminatorImpl_Factory create(
      Provider<Context> contextProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AMTRepository> amtRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BatteryRepository> batteryRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationsRepository> notificationRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new SessionTerminatorImpl_Factory(contextProvider, dataStoreProvider, amtRepositoryProvider, applicationRepositoryProvider, batteryRepositoryProvider, childRepositoryProvider, locationRepositoryProvider, offlineDatabaseRepositoryProvider, smartScreenRepositoryProvider, webRepositoryProvider, networkRepositoryProvider, credentialRepositoryProvider, chatRepositoryProvider, notificationRepositoryProvider, accessRepositoryProvider);
  }

  /**
   * Builds the terminator straight from ready dependencies, bypassing providers. Because every
   * parameter type is distinct, a wrong argument order is a compile error rather than a silent
   * mix-up, and no argument is checked for null here.
   */
  public static SessionTerminatorImpl newInstance(Context context,
      DataStore<Preferences> dataStore, AMTRepository amtRepository,
      ApplicationRepository applicationRepository, BatteryRepository batteryRepository,
      ChildRepository childRepository, LocationRepository locationRepository,
      OfflineDatabaseRepository offlineDatabaseRepository,
      SmartScreenRepository smartScreenRepository, WebRepository webRepository,
      NetworkRepository networkRepository, CredentialRepository credentialRepository,
      ChatRepository chatRepository, NotificationsRepository notificationsRepository,
      AccessRepository accessRepository) {
    // The terminator receives each dependency once at construction, and this factory keeps no
    // reference to the result, so each returned object belongs to the caller.
    return new SessionTerminatorImpl(context, dataStore, amtRepository, applicationRepository, batteryRepository, childRepository, locationRepository, offlineDatabaseRepository, smartScreenRepository, webRepository, networkRepository, credentialRepository, chatRepository, notificationsRepository, accessRepository);
  }
}
