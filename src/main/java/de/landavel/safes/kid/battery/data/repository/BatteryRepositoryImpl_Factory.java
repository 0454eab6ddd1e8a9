/*
 * Supplies BatteryRepositoryImpl to Dagger from a BatteryDao provider and a WorkManager provider.
 * It resolves both on every get and passes them through newInstance to the constructor, DAO first.
 */
package de.landavel.safes.kid.battery.data.repository;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.battery.data.local.dao.BatteryDao;

import javax.inject.Provider;

public final class BatteryRepositoryImpl_Factory implements Factory<BatteryRepositoryImpl> {
  private final Provider<BatteryDao> daoProvider;

  private final Provider<WorkManager> workManagerProvider;

  public BatteryRepositoryImpl_Factory(Provider<BatteryDao> daoProvider,
      Provider<WorkManager> workManagerProvider) {
    this.daoProvider = daoProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public BatteryRepositoryImpl get() {
    // Nothing is cached here, so whether repeated calls share a DAO or WorkManager depends
    // entirely on what each provider returns.
    return newInstance(daoProvider.get(), workManagerProvider.get());
  }

  public static BatteryRepositoryImpl_Factory create(Provider<BatteryDao> daoProvider,
      Provider<WorkManager> workManagerProvider) {
    return new BatteryRepositoryImpl_Factory(daoProvider, workManagerProvider);
  }

  public static BatteryRepositoryImpl newInstance(BatteryDao dao, WorkManager workManager) {
    return new BatteryRepositoryImpl(dao, workManager);
  }
}
