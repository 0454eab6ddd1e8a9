/*
 * Builds the two Room databases and exposes each DAO as a singleton for injection. AppDatabase is
 * opened with explicit migrations, so its data survives schema upgrades. AppCacheDatabase
 * recreates itself on any version change it cannot migrate. Every DAO provider only asks one of
 * these two databases for its DAO, so the database a DAO comes from decides whether its rows can
 * be wiped on upgrade.
 */
package de.landavel.safes.kid.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.amt.data.local.dao.AMTCategoryRuleDao
import de.landavel.safes.kid.amt.data.local.dao.AMTExceptionRuleDao
import de.landavel.safes.kid.amt.data.local.dao.BlockedCallDao
import de.landavel.safes.kid.amt.data.local.dao.CallLogDao
import de.landavel.safes.kid.amt.data.local.dao.SMSDao
import de.landavel.safes.kid.amt.data.local.dao.YoutubeSearchDao
import de.landavel.safes.kid.amt.data.local.dao.YoutubeWatchDao
import de.landavel.safes.kid.application.data.local.dao.ApplicationDao
import de.landavel.safes.kid.application.data.local.dao.ApplicationDayUsageHistoryDao
import de.landavel.safes.kid.application.data.local.dao.ApplicationTimeUsageHistoryDao
import de.landavel.safes.kid.battery.data.local.dao.BatteryDao
import de.landavel.safes.kid.child.data.local.dao.ChildDao
import de.landavel.safes.kid.data.local.AppCacheDatabase
import de.landavel.safes.kid.data.local.AppDatabase
import de.landavel.safes.kid.data.local.AppMigration
import de.landavel.safes.kid.location.data.local.dao.GeofenceHistoryDao
import de.landavel.safes.kid.location.data.local.dao.GeofenceRuleDao
import de.landavel.safes.kid.location.data.local.dao.LastEnteredGeofenceDao
import de.landavel.safes.kid.location.data.local.dao.LocationConfigDao
import de.landavel.safes.kid.location.data.local.dao.LocationHistoryDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseUpdateDao
import de.landavel.safes.kid.parent.data.local.dao.ParentDao
import de.landavel.safes.kid.smart_screen.data.local.dao.ScheduleDao
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartAppDao
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartScreenDao
import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao
import de.landavel.safes.kid.web.data.local.dao.SafeSearchCategoryDao
import de.landavel.safes.kid.web.data.local.dao.SafeSearchExceptionDao
import de.landavel.safes.kid.web.data.local.dao.SearchHistoryDao
import de.landavel.safes.kid.web.data.local.dao.WebFilterCategoryDao
import de.landavel.safes.kid.web.data.local.dao.WebFilterExceptionDao
import de.landavel.safes.kid.web.data.local.dao.WebHistoryDao

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun providesAppDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // Room runs migrations in sequence from the file's stored version. For example, if the
        // declared version is 8, a file at version 4 runs 4_5, 5_6, 6_7 and 7_8. A file at version
        // 1, or any version with no chain here, makes Room throw when it opens the database,
        // because no destructive fallback is set. Raising the schema version needs the matching
        // step added here.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "safes-kid.db",
        ).addMigrations(
            AppMigration.Migration_2_3,
            AppMigration.Migration_3_4,
            AppMigration.Migration_4_5,
            AppMigration.Migration_5_6,
            AppMigration.Migration_6_7,
            AppMigration.Migration_7_8
        ).build()
    }

    /**
     * This is a separate file from safes-kid.db, so wiping the cache never touches the main
     * database.
     */
    @Provides
    @Singleton
    fun providesAppCacheDatabase(
        @ApplicationContext context: Context
    ): AppCacheDatabase {
        // Any schema version change without a migration drops and recreates all tables, so
        // everything stored here is lost on such an upgrade.
        return Room.databaseBuilder(
            context,
            AppCacheDatabase::class.java,
            "safes-kid-cache.db",
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The providers from here down to the search history DAO all draw from AppCacheDatabase, so
     * their rows are lost whenever that database is destructively recreated.
     */
    @Provides
    @Singleton
    fun provideSmartAppDao(
        database: AppCacheDatabase,
    ): SmartAppDao = database.smartAppDao()

    @Provides
    @Singleton
    fun provideSmartScreenDao(
        database: AppCacheDatabase,
    ): SmartScreenDao = database.smartScreenDao()

    @Provides
    @Singleton
    fun provideScheduleDao(
        database: AppCacheDatabase,
    ): ScheduleDao = database.scheduleDao()

    /**
     * Usage history also lives in the cache database, so it does not survive a destructive schema
     * change.
     */
    @Provides
    @Singleton
    fun provideApplicationDayUsageHistoryDao(
        database: AppCacheDatabase,
    ): ApplicationDayUsageHistoryDao = database.applicationDayUsageHistoryDao()

    @Provides
    @Singleton
    fun provideApplicationTimeUsageHistoryDao(
        database: AppCacheDatabase,
    ): ApplicationTimeUsageHistoryDao = database.applicationTimeUsageHistoryDao()

    @Provides
    @Singleton
    fun provideYoutubeWatchDao(
        database: AppCacheDatabase,
    ): YoutubeWatchDao = database.youtubeWatchDao()

    @Provides
    @Singleton
    fun provideYoutubeSearchDao(
        database: AppCacheDatabase,
    ): YoutubeSearchDao = database.youtubeSearchDao()

    /**
     * Hilt resolves bindings by return type, so it does not matter that the function name differs
     * from the type (category versus category rule); each DAO type may have only one provider in
     * this component.
     */
    @Provides
    @Singleton
    fun provideAMTCategoryDao(
        database: AppCacheDatabase
    ): AMTCategoryRuleDao = database.amtCategoryDao()

    @Provides
    @Singleton
    fun provideAMTExceptionDao(
        database: AppCacheDatabase
    ): AMTExceptionRuleDao = database.amtExceptionDao()

    @Singleton
    @Provides
    fun provideAMTCallLogDao(
        database: AppCacheDatabase,
    ): CallLogDao = database.callLogDao()

    @Singleton
    @Provides
    fun provideBatteryDao(
        database: AppCacheDatabase,
    ): BatteryDao = database.batteryDao()

    @Singleton
    @Provides
    fun provideAMTSMSDao(
        database: AppCacheDatabase,
    ): SMSDao = database.smsDao()

    /**
     * Location history is cached data, like the location config and geofence DAOs further down.
     */
    @Singleton
    @Provides
    fun provideLocationHistoryDao(
        database: AppCacheDatabase,
    ): LocationHistoryDao = database.locationHistoryDao()

    @Singleton
    @Provides
    fun provideSafeSearchCategoryDao(
        database: AppCacheDatabase
    ): SafeSearchCategoryDao = database.safeSearchCategoryDao()

    @Singleton
    @Provides
    fun provideSafeSearchExceptionDao(
        database: AppCacheDatabase
    ): SafeSearchExceptionDao = database.safeSearchExceptionDao()

    @Singleton
    @Provides
    fun provideWebFilterCategoryDao(
        database: AppCacheDatabase
    ): WebFilterCategoryDao = database.webFilterCategoryDao()

    @Singleton
    @Provides
    fun provideWebFilterExceptionDao(
        database: AppCacheDatabase
    ): WebFilterExceptionDao = database.webFilterExceptionDao()

    /**
     * Browsing and search history, like the web filter and safe search DAOs above, are kept only
     * in the cache database.
     */
    @Singleton
    @Provides
    fun provideWebHistoryDao(
        database: AppCacheDatabase
    ): WebHistoryDao = database.webHistoryDao()

    @Singleton
    @Provides
    fun provideSearchHistoryDao(
        database: AppCacheDatabase
    ): SearchHistoryDao = database.searchHistoryDao()

    /**
     * From here through the downloaded update DAO, the providers use AppDatabase, whose migrations
     * keep rows across upgrades.
     */
    @Provides
    @Singleton
    fun provideChildDao(
        database: AppDatabase,
    ): ChildDao = database.childDao()

    @Provides
    @Singleton
    fun provideParentDao(
        database: AppDatabase,
    ): ParentDao = database.parentDao()

    @Provides
    @Singleton
    fun provideApplicationDao(
        database: AppDatabase,
    ): ApplicationDao = database.applicationDao()

    @Provides
    @Singleton
    fun provideBlockedCallDao(
        database: AppDatabase,
    ): BlockedCallDao = database.blockedCallDao()

    /**
     * Offline database records and their update records, provided further down, are both in
     * AppDatabase.
     */
    @Provides
    @Singleton
    fun provideOfflineDatabaseDao(
        database: AppDatabase,
    ): OfflineDatabaseDao = database.offlineDatabaseDao()

    @Provides
    @Singleton
    fun provideDownloadedAppUpdateDao(
        database: AppDatabase,
    ): DownloadedAppUpdateDao = database.downloadedAppUpdateDao()

    /**
     * Back to AppCacheDatabase: location config, plus the geofence rule, history and last-entered
     * DAOs below, can be wiped by a destructive migration.
     */
    @Singleton
    @Provides
    fun provideLocationConfigDao(
        database: AppCacheDatabase,
    ): LocationConfigDao = database.locationConfigDao()

    @Singleton
    @Provides
    fun providesGeofenceRuleDao(
        database: AppCacheDatabase,
    ): GeofenceRuleDao = database.geofenceRuleDao()

    @Singleton
    @Provides
    fun providesGeofenceHistoryDao(
        database: AppCacheDatabase,
    ): GeofenceHistoryDao = database.geofenceHistoryDao()

    @Singleton
    @Provides
    fun providesLastEnteredGeofenceDao(
        database: AppCacheDatabase,
    ): LastEnteredGeofenceDao = database.lastEnteredGeofenceDao()

    /**
     * Registered under OfflineDatabaseUpdateDao, so injecting that type anywhere yields this
     * single AppDatabase-backed instance.
     */
    @Singleton
    @Provides
    fun provideUpdateDbDao(
        database: AppDatabase,
    ): OfflineDatabaseUpdateDao = database.offlineDatabaseUpdateDao()

    /**
     * The feature DAO comes from AppDatabase, so feature and action data persist through
     * migrations.
     */
    @Provides
    @Singleton
    fun provideFeatureDao(db: AppDatabase): FeatureWithActionsDao = db.featureDao()
}
