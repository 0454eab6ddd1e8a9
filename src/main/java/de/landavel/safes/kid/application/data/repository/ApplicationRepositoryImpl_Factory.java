/*
 * Builds ApplicationRepositoryImpl objects from six injected providers: a Context, WorkManager,
 * three application DAOs and a SmartAppDao. The providers are stored when the factory is created
 * through create or the constructor. Each get() resolves them and passes the values to
 * newInstance, which calls the repository constructor. newInstance can also be called directly
 * with ready values, with no providers involved.
 */
package de.landavel.safes.kid.application.data.repository;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.data.local.dao.ApplicationDao;
import de.landavel.safes.kid.application.data.local.dao.ApplicationDayUsageHistoryDao;
import de.landavel.safes.kid.application.data.local.dao.ApplicationTimeUsageHistoryDao;
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartAppDao;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so no dependency is resolved until get() runs.
 */
public final class ApplicationRepositoryImpl_Factory implements Factory<ApplicationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ApplicationDao> applicationDaoProvider;

  private final Provider<ApplicationDayUsageHistoryDao> applicationDayUsageHistoryDaoProvider;

  private final Provider<ApplicationTimeUsageHistoryDao> applicationTimeUsageHistoryDaoProvider;

  private final Provider<SmartAppDao> smartAppDaoProvider;

  /**
   * Stores the six providers without calling any of them. The parameter order is the same as in
   * create, get and newInstance.
   */
  public ApplicationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ApplicationDao> applicationDaoProvider,
      Provider<ApplicationDayUsageHistoryDao> applicationDayUsageHistoryDaoProvider,
      Provider<ApplicationTimeUsageHistoryDao> applicationTimeUsageHistoryDaoProvider,
      Provider<SmartAppDao> smartAppDaoProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
    this.applicationDaoProvider = applicationDaoProvider;
    this.applicationDayUsageHistoryDaoProvider = applicationDayUsageHistoryDaoProvider;
    this.applicationTimeUsageHistoryDaoProvider = applicationTimeUsageHistoryDaoProvider;
    this.smartAppDaoProvider = smartAppDaoProvider;
  }

  @Override
  public ApplicationRepositoryImpl get() {
    // Calls each provider once per invocation, left to right in argument order, and builds a new
    // repository from the results. If a provider throws, construction stops before the constructor
    // runs.
    return newInstance(contextProvider.get(), workManagerProvider.get(), applicationDaoProvider.get(), applicationDayUsageHistoryDaoProvider.get(), applicationTimeUsageHistoryDaoProvider.get(), smartAppDaoProvider.get());
  }

  /**
   * Static wiring entry point that is equivalent to the public constructor with the same six
   * providers in the same order.
   */
  public static ApplicationRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ApplicationDao> applicationDaoProvider,
      Provider<ApplicationDayUsageHistoryDao> applicationDayUsageHistoryDaoProvider,
      Provider<ApplicationTimeUsageHistoryDao> applicationTimeUsageHistoryDaoProvider,
      Provider<SmartAppDao> smartAppDaoProvider) {
    return new ApplicationRepositoryImpl_Factory(contextProvider, workManagerProvider, applicationDaoProvider, applicationDayUsageHistoryDaoProvider, applicationTimeUsageHistoryDaoProvider, smartAppDaoProvider);
  }

  /**
   * Single path into the ApplicationRepositoryImpl constructor, shared by get() and any caller
   * that already holds concrete dependencies. The argument order here must stay aligned with that
   * constructor.
   */
  public static ApplicationRepositoryImpl newInstance(Context context, WorkManager workManager,
      ApplicationDao applicationDao, ApplicationDayUsageHistoryDao applicationDayUsageHistoryDao,
      ApplicationTimeUsageHistoryDao applicationTimeUsageHistoryDao, SmartAppDao smartAppDao) {
    return new ApplicationRepositoryImpl(context, workManager, applicationDao, applicationDayUsageHistoryDao, applicationTimeUsageHistoryDao, smartAppDao);
  }
}
