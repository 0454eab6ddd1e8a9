/*
 * Builds CoreRepositoryImpl objects for dependency injection by holding one javax.inject Provider
 * per constructor argument and resolving all twelve each time an instance is requested. The
 * container calls create, or the constructor, once with the providers, then calls get on each
 * request. get pulls a value from every provider and hands them to newInstance, which calls the
 * CoreRepositoryImpl constructor. The factory keeps no state beyond its final provider fields, so
 * each get call yields a new CoreRepositoryImpl, while whether its dependencies are new or shared
 * is up to each provider.
 */
package de.landavel.safes.kid.core.data.repository;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.amt.domain.repository.AMTRepository;
import de.landavel.safes.kid.core.device.AccessDeniedBroadcastReceiver;
import de.landavel.safes.kid.core.device.SessionTerminationBroadcastReceiver;
import de.landavel.safes.kid.core.domain.handler.SessionTerminator;
import de.landavel.safes.kid.location.domain.repository.LocationRepository;
import de.landavel.safes.kid.network.data.socket.SocketEventManager;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;
import de.landavel.safes.kid.web.domain.repository.WebRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class CoreRepositoryImpl_Factory implements Factory<CoreRepositoryImpl> {
  /**
   * Fields hold providers rather than values, so resolution waits until each get call; they are
   * assigned once in the constructor and never replaced.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AMTRepository> amtRepositoryProvider;

  private final Provider<SmartScreenRepository> smartScreenRepositoryProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<SessionTerminator> sessionTerminatorProvider;

  /**
   * SessionTerminationBroadcastReceiver_Factory also builds its receiver from a SessionTerminator,
   * so the repository and that receiver hold the same terminator only if the providers wired here
   * return a shared instance.
   */
  private final Provider<SessionTerminationBroadcastReceiver> terminationBroadcastReceiverProvider;

  private final Provider<AccessDeniedBroadcastReceiver> accessDeniedBroadcastReceiverProvider;

  private final Provider<HttpClient> clientProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * No null checks are made; a null provider is stored as is and fails with a NullPointerException
   * only when get dereferences it.
   */
  public CoreRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AMTRepository> amtRepositoryProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<SessionTerminator> sessionTerminatorProvider,
      Provider<SessionTerminationBroadcastReceiver> terminationBroadcastReceiverProvider,
      Provider<AccessDeniedBroadcastReceiver> accessDeniedBroadcastReceiverProvider,
      Provider<HttpClient> clientProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.amtRepositoryProvider = amtRepositoryProvider;
    this.smartScreenRepositoryProvider = smartScreenRepositoryProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.webRepositoryProvider = webRepositoryProvider;
    this.sessionTerminatorProvider = sessionTerminatorProvider;
    this.terminationBroadcastReceiverProvider = terminationBroadcastReceiverProvider;
    this.accessDeniedBroadcastReceiverProvider = accessDeniedBroadcastReceiverProvider;
    this.clientProvider = clientProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public CoreRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // context first and access repository last. An exception from any provider ends the call
    // before the constructor runs, and the later providers are not queried.
    return newInstance(contextProvider.get(), dataStoreProvider.get(), amtRepositoryProvider.get(), smartScreenRepositoryProvider.get(), socketEventManagerProvider.get(), webRepositoryProvider.get(), sessionTerminatorProvider.get(), terminationBroadcastReceiverProvider.get(), accessDeniedBroadcastReceiverProvider.get(), clientProvider.get(), locationRepositoryProvider.get(), accessRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. Each parameter has a
   * different Provider type argument, so swapping two at a call site is rejected at compile time
   * instead of silently miswiring.
   */
  public static CoreRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AMTRepository> amtRepositoryProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<SessionTerminator> sessionTerminatorProvider,
      Provider<SessionTerminationBroadcastReceiver> terminationBroadcastReceiverProvider,
      Provider<AccessDeniedBroadcastReceiver> accessDeniedBroadcastReceiverProvider,
      Provider<HttpClient> clientProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new CoreRepositoryImpl_Factory(contextProvider, dataStoreProvider, amtRepositoryProvider, smartScreenRepositoryProvider, socketEventManagerProvider, webRepositoryProvider, sessionTerminatorProvider, terminationBroadcastReceiverProvider, accessDeniedBroadcastReceiverProvider, clientProvider, locationRepositoryProvider, accessRepositoryProvider);
  }

  /**
   * Builds a CoreRepositoryImpl directly from resolved values without any provider. get funnels
   * through here, so construction happens in one place, and a direct caller must pass all twelve
   * values in this order.
   */
  public static CoreRepositoryImpl newInstance(Context context, DataStore<Preferences> dataStore,
      AMTRepository amtRepository, SmartScreenRepository smartScreenRepository,
      SocketEventManager socketEventManager, WebRepository webRepository,
      SessionTerminator sessionTerminator,
      SessionTerminationBroadcastReceiver terminationBroadcastReceiver,
      AccessDeniedBroadcastReceiver accessDeniedBroadcastReceiver, HttpClient client,
      LocationRepository locationRepository, AccessRepository accessRepository) {
    return new CoreRepositoryImpl(context, dataStore, amtRepository, smartScreenRepository, socketEventManager, webRepository, sessionTerminator, terminationBroadcastReceiver, accessDeniedBroadcastReceiver, client, locationRepository, accessRepository);
  }
}
