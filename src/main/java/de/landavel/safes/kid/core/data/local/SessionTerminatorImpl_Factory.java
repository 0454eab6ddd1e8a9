/*
 * Builds SessionTerminatorImpl for Dagger from thirteen providers: an Android Context, a
 * preferences DataStore, and eleven repositories for AMT, applications, battery, child, location,
 * offline database, smart screen, web, network, credentials and chat. create and the constructor
 * only store the providers. get pulls one value from each provider in a fixed order and passes
 * them by position to newInstance, which forwards them unchanged to the SessionTerminatorImpl
 * constructor. Because newInstance is static, code that already holds all thirteen dependencies
 * can build the object without any providers.
 */
package de.landavel.safes.kid.core.data.local;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.kid.amt.domain.repository.AMTRepository;
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository;
import de.landavel.safes.kid.chat.domain.repository.ChatRepository;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;
import de.landavel.safes.kid.location.domain.repository.LocationRepository;
import de.landavel.safes.kid.network.domain.repository.NetworkRepository;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;
import de.landavel.safes.kid.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class SessionTerminatorImpl_Factory implements Factory<SessionTerminatorImpl> {
  /**
   * Which Context arrives depends on the binding the component holds for Context; this factory
   * does not narrow it.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the androidx preferences DataStore object itself, so the terminator works on the live
   * store rather than on values read here.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The eleven repository providers that follow are declared in the same order as the constructor
   * parameters and the arguments in get.
   */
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
   * The constructor only assigns fields. No provider is called, and no repository is created,
   * while the factory itself is being built.
   */
  public SessionTerminatorImpl_Factory(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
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
      Provider<ChatRepository> chatRepositoryProvider) {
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
  }

  @Override
  public SessionTerminatorImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order, from the context to the chat repository. If any provider throws, the exception leaves
    // get and no SessionTerminatorImpl is created. All thirteen parameter types are distinct, so
    // swapping two arguments would fail to compile rather than pass the wrong repository.
    return newInstance(contextProvider.get(), dataStoreProvider.get(), amtRepositoryProvider.get(), applicationRepositoryProvider.get(), batteryRepositoryProvider.get(), childRepositoryProvider.get(), locationRepositoryProvider.get(), offlineDatabaseRepositoryProvider.get(), smartScreenRepositoryProvider.get(), webRepositoryProvider.get(), networkRepositoryProvider.get(), credentialRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Static entry point that takes the same thirteen providers in constructor order; it only wraps
   * them and calls none of them.
   */
  public static SessionTerminatorImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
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
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SessionTerminatorImpl_Factory(contextProvider, dataStoreProvider, amtRepositoryProvider, applicationRepositoryProvider, batteryRepositoryProvider, childRepositoryProvider, locationRepositoryProvider, offlineDatabaseRepositoryProvider, smartScreenRepositoryProvider, webRepositoryProvider, networkRepositoryProvider, credentialRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Builds the terminator directly from ready instances. get uses it, and so can any caller that
   * already has every dependency.
   */
  public static SessionTerminatorImpl newInstance(Context context,
      DataStore<Preferences> dataStore, AMTRepository amtRepository,
      ApplicationRepository applicationRepository, BatteryRepository batteryRepository,
      ChildRepository childRepository, LocationRepository locationRepository,
      OfflineDatabaseRepository offlineDatabaseRepository,
      SmartScreenRepository smartScreenRepository, WebRepository webRepository,
      NetworkRepository networkRepository, CredentialRepository credentialRepository,
      ChatRepository chatRepository) {
    // Passes all thirteen dependencies through unchanged, in parameter order.
    return new SessionTerminatorImpl(context, dataStore, amtRepository, applicationRepository, batteryRepository, childRepository, locationRepository, offlineDatabaseRepository, smartScreenRepository, webRepository, networkRepository, credentialRepository, chatRepository);
  }
}
