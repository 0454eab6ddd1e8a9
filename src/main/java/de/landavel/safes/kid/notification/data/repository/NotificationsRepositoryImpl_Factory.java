/*
 * Builds NotificationsRepositoryImpl for Dagger from six dependencies: the Android network
 * manager, an Android Context, a SafesNotification, the offline database manager and repository,
 * and a preferences DataStore. The constructor and create only store one provider per dependency.
 * get() resolves all six and passes them to newInstance, the one place that calls the
 * NotificationsRepositoryImpl constructor. The providers and the constructor share a long
 * positional argument list, so the order in the fields, get(), create and newInstance must stay
 * aligned when a dependency is added or removed.
 */
package de.landavel.safes.kid.notification.data.repository;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager;
import de.landavel.safes.kid.notification.domain.SafesNotification;
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager;
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository;

import javax.inject.Provider;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<AndroidNetworkManager> androidNetworkManagerProvider;

  /**
   * The Context arrives through a provider like every other dependency here, unlike the worker
   * factory above, where the caller passes it in with each call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SafesNotification> safesNotificationProvider;

  private final Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider;

  private final Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NotificationsRepositoryImpl_Factory(
      Provider<AndroidNetworkManager> androidNetworkManagerProvider,
      Provider<Context> contextProvider,
      Provider<SafesNotification> safesNotificationProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.androidNetworkManagerProvider = androidNetworkManagerProvider;
    this.contextProvider = contextProvider;
    this.safesNotificationProvider = safesNotificationProvider;
    this.offlineDatabaseManagerProvider = offlineDatabaseManagerProvider;
    this.offlineDatabaseRepositoryProvider = offlineDatabaseRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // Resolves the providers left to right in constructor order, the network manager first and the
    // DataStore last, and returns a new repository on every call. If any provider throws, no
    // repository is built.
    return newInstance(androidNetworkManagerProvider.get(), contextProvider.get(), safesNotificationProvider.get(), offlineDatabaseManagerProvider.get(), offlineDatabaseRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<AndroidNetworkManager> androidNetworkManagerProvider,
      Provider<Context> contextProvider, Provider<SafesNotification> safesNotificationProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider,
      Provider<OfflineDatabaseRepository> offlineDatabaseRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NotificationsRepositoryImpl_Factory(androidNetworkManagerProvider, contextProvider, safesNotificationProvider, offlineDatabaseManagerProvider, offlineDatabaseRepositoryProvider, dataStoreProvider);
  }

  public static NotificationsRepositoryImpl newInstance(
      AndroidNetworkManager androidNetworkManager, Context context,
      SafesNotification safesNotification, OfflineDatabaseManager offlineDatabaseManager,
      OfflineDatabaseRepository offlineDatabaseRepository, DataStore<Preferences> dataStore) {
    return new NotificationsRepositoryImpl(androidNetworkManager, context, safesNotification, offlineDatabaseManager, offlineDatabaseRepository, dataStore);
  }
}
