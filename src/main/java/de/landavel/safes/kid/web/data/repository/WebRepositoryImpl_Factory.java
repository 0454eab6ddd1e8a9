package de.landavel.safes.kid.web.data.repository;

import androidx.work.WorkManager;
import de.landavel.safes.kid.network.data.socket.SocketEventManager;
import de.landavel.safes.kid.web.data.local.dao.SafeSearchCategoryDao;
import de.landavel.safes.kid.web.data.local.dao.SafeSearchExceptionDao;
import de.landavel.safes.kid.web.data.local.dao.SearchHistoryDao;
import de.landavel.safes.kid.web.data.local.dao.WebFilterCategoryDao;
import de.landavel.safes.kid.web.data.local.dao.WebFilterExceptionDao;
import de.landavel.safes.kid.web.data.local.dao.WebHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WebRepositoryImpl from the work manager, the socket events and the web DAOs. Every
 * get() call constructs a new repository; the component's binding scope decides sharing.
 */
public final class WebRepositoryImpl_Factory implements Factory<WebRepositoryImpl> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<WebFilterCategoryDao> webFilterCategoryDaoProvider;

  private final Provider<WebFilterExceptionDao> webFilterExceptionDaoProvider;

  private final Provider<SafeSearchCategoryDao> safeSearchCategoryDaoProvider;

  private final Provider<SafeSearchExceptionDao> safeSearchExceptionDaoProvider;

  private final Provider<WebHistoryDao> webHistoryDaoProvider;

  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  public WebRepositoryImpl_Factory(Provider<WorkManager> workManagerProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<WebFilterCategoryDao> webFilterCategoryDaoProvider,
      Provider<WebFilterExceptionDao> webFilterExceptionDaoProvider,
      Provider<SafeSearchCategoryDao> safeSearchCategoryDaoProvider,
      Provider<SafeSearchExceptionDao> safeSearchExceptionDaoProvider,
      Provider<WebHistoryDao> webHistoryDaoProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    this.workManagerProvider = workManagerProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.webFilterCategoryDaoProvider = webFilterCategoryDaoProvider;
    this.webFilterExceptionDaoProvider = webFilterExceptionDaoProvider;
    this.safeSearchCategoryDaoProvider = safeSearchCategoryDaoProvider;
    this.safeSearchExceptionDaoProvider = safeSearchExceptionDaoProvider;
    this.webHistoryDaoProvider = webHistoryDaoProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  @Override
  public WebRepositoryImpl get() {
    return newInstance(workManagerProvider.get(), socketEventManagerProvider.get(), webFilterCategoryDaoProvider.get(), webFilterExceptionDaoProvider.get(), safeSearchCategoryDaoProvider.get(), safeSearchExceptionDaoProvider.get(), webHistoryDaoProvider.get(), searchHistoryDaoProvider.get());
  }

  public static WebRepositoryImpl_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<WebFilterCategoryDao> webFilterCategoryDaoProvider,
      Provider<WebFilterExceptionDao> webFilterExceptionDaoProvider,
      Provider<SafeSearchCategoryDao> safeSearchCategoryDaoProvider,
      Provider<SafeSearchExceptionDao> safeSearchExceptionDaoProvider,
      Provider<WebHistoryDao> webHistoryDaoProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    return new WebRepositoryImpl_Factory(workManagerProvider, socketEventManagerProvider, webFilterCategoryDaoProvider, webFilterExceptionDaoProvider, safeSearchCategoryDaoProvider, safeSearchExceptionDaoProvider, webHistoryDaoProvider, searchHistoryDaoProvider);
  }

  public static WebRepositoryImpl newInstance(WorkManager workManager,
      SocketEventManager socketEventManager,
      WebFilterCategoryDao webFilterCategoryDao,
      WebFilterExceptionDao webFilterExceptionDao,
      SafeSearchCategoryDao safeSearchCategoryDao,
      SafeSearchExceptionDao safeSearchExceptionDao,
      WebHistoryDao webHistoryDao,
      SearchHistoryDao searchHistoryDao) {
    return new WebRepositoryImpl(workManager, socketEventManager, webFilterCategoryDao, webFilterExceptionDao, safeSearchCategoryDao, safeSearchExceptionDao, webHistoryDao, searchHistoryDao);
  }
}
