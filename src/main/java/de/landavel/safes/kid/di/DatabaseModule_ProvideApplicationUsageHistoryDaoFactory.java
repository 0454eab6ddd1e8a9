/*
 * Supplies an ApplicationUsageHistoryDao to the Dagger graph by resolving the AppCacheDatabase
 * from its provider and handing it to DatabaseModule.provideApplicationUsageHistoryDao. get() and
 * the static provide method follow the same path, and create() only wraps the module and provider.
 */
package de.landavel.safes.kid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.application.data.local.dao.ApplicationUsageHistoryDao;
import de.landavel.safes.kid.data.local.AppCacheDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideApplicationUsageHistoryDaoFactory implements Factory<ApplicationUsageHistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppCacheDatabase> databaseProvider;

  public DatabaseModule_ProvideApplicationUsageHistoryDaoFactory(DatabaseModule module,
      Provider<AppCacheDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ApplicationUsageHistoryDao get() {
    // The database is fetched on each get(), so any caching comes from the provider's own scope.
    return provideApplicationUsageHistoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideApplicationUsageHistoryDaoFactory create(
      DatabaseModule module, Provider<AppCacheDatabase> databaseProvider) {
    return new DatabaseModule_ProvideApplicationUsageHistoryDaoFactory(module, databaseProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so a null DAO never enters the graph.
   */
  public static ApplicationUsageHistoryDao provideApplicationUsageHistoryDao(DatabaseModule module,
      AppCacheDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideApplicationUsageHistoryDao(database));
  }
}
