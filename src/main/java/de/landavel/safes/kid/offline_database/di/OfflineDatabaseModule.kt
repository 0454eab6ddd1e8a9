/*
 * Hilt module that wires the offline database feature into the singleton component. It binds the
 * repository and manager interfaces to their implementations. It also builds two separate Room
 * databases, each of which supplies one DAO. Every binding is scoped as a singleton, so each
 * database and its DAO is created once and shared by everything that injects it. Each DAO is
 * always taken from the database instance provided here.
 */
package de.landavel.safes.kid.offline_database.di

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.offline_database.data.local.SafeSearchOfflineDatabase
import de.landavel.safes.kid.offline_database.data.local.WebFilterOfflineDatabase
import de.landavel.safes.kid.offline_database.data.local.dao.SafeSearchOfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.dao.WebFilterOfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.manager.OfflineDatabaseManagerImpl
import de.landavel.safes.kid.offline_database.data.repository.OfflineDatabaseRepositoryImpl
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OfflineDatabaseModule {

    @Binds
    @Singleton
    abstract fun bindOfflineDatabaseRepository(
        impl: OfflineDatabaseRepositoryImpl
    ): OfflineDatabaseRepository

    @Binds
    @Singleton
    abstract fun bindOfflineDatabaseManager(
        impl: OfflineDatabaseManagerImpl
    ): OfflineDatabaseManager

    companion object {
        @Provides
        @Singleton
        fun provideWebFilterOfflineDatabase(
            @ApplicationContext context: Context
        ): WebFilterOfflineDatabase {
            // Schema changes are handled destructively: when the version changes without a
            // matching migration, Room drops and recreates the tables, so locally stored rows are
            // lost.
            return Room.databaseBuilder(
                context = context,
                klass = WebFilterOfflineDatabase::class.java,
                name = "offline-url.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        @Provides
        @Singleton
        fun provideSafeSearchOfflineDatabase(
            @ApplicationContext context: Context
        ): SafeSearchOfflineDatabase {
            // A file name of its own keeps this store apart from the web filter database, so
            // either one can be rebuilt without touching the other.
            return Room.databaseBuilder(
                context = context,
                klass = SafeSearchOfflineDatabase::class.java,
                name = "offline-word.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        @Provides
        @Singleton
        fun provideWebFilterOfflineDatabaseDao(
            database: WebFilterOfflineDatabase
        ): WebFilterOfflineDatabaseDao {
            // Takes the singleton database provided above, so the DAO always works against that
            // single instance.
            return database.offlineUrlDao()
        }

        @Provides
        @Singleton
        fun provideSafeSearchOfflineDatabaseDao(
            database: SafeSearchOfflineDatabase
        ): SafeSearchOfflineDatabaseDao {
            return database.offlineWordDao()
        }
    }
}
