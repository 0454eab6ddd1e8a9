/*
 * Supplies SmartScreenRepositoryImpl to the dependency graph from five providers: the smart
 * screen, smart app and schedule DAOs, WorkManager, and the access repository. get resolves every
 * provider on each call and hands the results to newInstance, which only calls the constructor, so
 * each get yields a new repository object. create builds the factory from the providers.
 */
package de.landavel.safes.kid.smart_screen.data.repository;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.smart_screen.data.local.dao.ScheduleDao;
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartAppDao;
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartScreenDao;

import javax.inject.Provider;

public final class SmartScreenRepositoryImpl_Factory implements Factory<SmartScreenRepositoryImpl> {
  private final Provider<SmartScreenDao> smartScreenDaoProvider;

  private final Provider<SmartAppDao> smartAppDaoProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ScheduleDao> scheduleDaoProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public SmartScreenRepositoryImpl_Factory(Provider<SmartScreenDao> smartScreenDaoProvider,
      Provider<SmartAppDao> smartAppDaoProvider, Provider<WorkManager> workManagerProvider,
      Provider<ScheduleDao> scheduleDaoProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.smartScreenDaoProvider = smartScreenDaoProvider;
    this.smartAppDaoProvider = smartAppDaoProvider;
    this.workManagerProvider = workManagerProvider;
    this.scheduleDaoProvider = scheduleDaoProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public SmartScreenRepositoryImpl get() {
    // All five providers are read on each call, in the constructor's parameter order. A provider
    // that fails here makes get fail before any repository is built.
    return newInstance(smartScreenDaoProvider.get(), smartAppDaoProvider.get(), workManagerProvider.get(), scheduleDaoProvider.get(), accessRepositoryProvider.get());
  }

  public static SmartScreenRepositoryImpl_Factory create(
      Provider<SmartScreenDao> smartScreenDaoProvider, Provider<SmartAppDao> smartAppDaoProvider,
      Provider<WorkManager> workManagerProvider, Provider<ScheduleDao> scheduleDaoProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    // Only stores the providers and resolves none of them, so no dependency is created until get
    // is called.
    return new SmartScreenRepositoryImpl_Factory(smartScreenDaoProvider, smartAppDaoProvider, workManagerProvider, scheduleDaoProvider, accessRepositoryProvider);
  }

  public static SmartScreenRepositoryImpl newInstance(SmartScreenDao smartScreenDao,
      SmartAppDao smartAppDao, WorkManager workManager, ScheduleDao scheduleDao,
      AccessRepository accessRepository) {
    // Builds the repository directly from dependencies the caller already holds, bypassing the
    // providers.
    return new SmartScreenRepositoryImpl(smartScreenDao, smartAppDao, workManager, scheduleDao, accessRepository);
  }
}
