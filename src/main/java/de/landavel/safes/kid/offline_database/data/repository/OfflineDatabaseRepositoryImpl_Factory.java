package de.landavel.safes.kid.offline_database.data.repository;

import android.content.Context;
import androidx.work.WorkManager;
import de.landavel.safes.kid.network.data.socket.SocketEventManager;
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager;
import de.landavel.safes.kid.offline_database.data.local.SafeSearchOfflineDatabase;
import de.landavel.safes.kid.offline_database.data.local.WebFilterOfflineDatabase;
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao;
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseUpdateDao;
import de.landavel.safes.kid.offline_database.data.local.dao.SafeSearchOfflineDatabaseDao;
import de.landavel.safes.kid.offline_database.data.local.dao.WebFilterOfflineDatabaseDao;
import io.ktor.client.HttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an OfflineDatabaseRepositoryImpl with the download client, the offline databases and
 * their DAOs; dependencies are fetched only inside get().
 */
public final class OfflineDatabaseRepositoryImpl_Factory implements Factory<OfflineDatabaseRepositoryImpl> {
  private final Provider<AndroidNetworkManager> androidNetworkManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OfflineDatabaseDao> daoProvider;

  private final Provider<OfflineDatabaseUpdateDao> updateDbDaoProvider;

  private final Provider<HttpClient> downloadClientProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<WebFilterOfflineDatabase> currentWebFilterOfflineDatabaseProvider;

  private final Provider<SafeSearchOfflineDatabase> currentSafeSearchOfflineDatabaseProvider;

  private final Provider<WebFilterOfflineDatabaseDao> webFilterOfflineDatabaseDaoProvider;

  private final Provider<SafeSearchOfflineDatabaseDao> safeSearchOfflineDatabaseDaoProvider;

  public OfflineDatabaseRepositoryImpl_Factory(Provider<AndroidNetworkManager> androidNetworkManagerProvider,
      Provider<Context> contextProvider,
      Provider<OfflineDatabaseDao> daoProvider,
      Provider<OfflineDatabaseUpdateDao> updateDbDaoProvider,
      Provider<HttpClient> downloadClientProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<WebFilterOfflineDatabase> currentWebFilterOfflineDatabaseProvider,
      Provider<SafeSearchOfflineDatabase> currentSafeSearchOfflineDatabaseProvider,
      Provider<WebFilterOfflineDatabaseDao> webFilterOfflineDatabaseDaoProvider,
      Provider<SafeSearchOfflineDatabaseDao> safeSearchOfflineDatabaseDaoProvider) {
    this.androidNetworkManagerProvider = androidNetworkManagerProvider;
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.updateDbDaoProvider = updateDbDaoProvider;
    this.downloadClientProvider = downloadClientProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.currentWebFilterOfflineDatabaseProvider = currentWebFilterOfflineDatabaseProvider;
    this.currentSafeSearchOfflineDatabaseProvider = currentSafeSearchOfflineDatabaseProvider;
    this.webFilterOfflineDatabaseDaoProvider = webFilterOfflineDatabaseDaoProvider;
    this.safeSearchOfflineDatabaseDaoProvider = safeSearchOfflineDatabaseDaoProvider;
  }

  @Override
  public OfflineDatabaseRepositoryImpl get() {
    return newInstance(androidNetworkManagerProvider.get(), contextProvider.get(), daoProvider.get(), updateDbDaoProvider.get(), downloadClientProvider.get(), socketEventManagerProvider.get(), workManagerProvider.get(), currentWebFilterOfflineDatabaseProvider.get(), currentSafeSearchOfflineDatabaseProvider.get(), webFilterOfflineDatabaseDaoProvider.get(), safeSearchOfflineDatabaseDaoProvider.get());
  }

  public static OfflineDatabaseRepositoryImpl_Factory create(Provider<AndroidNetworkManager> androidNetworkManagerProvider,
      Provider<Context> contextProvider,
      Provider<OfflineDatabaseDao> daoProvider,
      Provider<OfflineDatabaseUpdateDao> updateDbDaoProvider,
      Provider<HttpClient> downloadClientProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<WebFilterOfflineDatabase> currentWebFilterOfflineDatabaseProvider,
      Provider<SafeSearchOfflineDatabase> currentSafeSearchOfflineDatabaseProvider,
      Provider<WebFilterOfflineDatabaseDao> webFilterOfflineDatabaseDaoProvider,
      Provider<SafeSearchOfflineDatabaseDao> safeSearchOfflineDatabaseDaoProvider) {
    return new OfflineDatabaseRepositoryImpl_Factory(androidNetworkManagerProvider, contextProvider, daoProvider, updateDbDaoProvider, downloadClientProvider, socketEventManagerProvider, workManagerProvider, currentWebFilterOfflineDatabaseProvider, currentSafeSearchOfflineDatabaseProvider, webFilterOfflineDatabaseDaoProvider, safeSearchOfflineDatabaseDaoProvider);
  }

  public static OfflineDatabaseRepositoryImpl newInstance(AndroidNetworkManager androidNetworkManager,
      Context context,
      OfflineDatabaseDao dao,
      OfflineDatabaseUpdateDao updateDbDao,
      HttpClient downloadClient,
      SocketEventManager socketEventManager,
      WorkManager workManager,
      WebFilterOfflineDatabase currentWebFilterOfflineDatabase,
      SafeSearchOfflineDatabase currentSafeSearchOfflineDatabase,
      WebFilterOfflineDatabaseDao webFilterOfflineDatabaseDao,
      SafeSearchOfflineDatabaseDao safeSearchOfflineDatabaseDao) {
    return new OfflineDatabaseRepositoryImpl(androidNetworkManager, context, dao, updateDbDao, downloadClient, socketEventManager, workManager, currentWebFilterOfflineDatabase, currentSafeSearchOfflineDatabase, webFilterOfflineDatabaseDao, safeSearchOfflineDatabaseDao);
  }
}
