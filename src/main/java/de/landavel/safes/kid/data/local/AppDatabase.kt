/*
 * Defines the app's single Room database: nine entity tables, the converters that store custom
 * column types, and eight DAO accessors that Room implements when the database is built. Features
 * and actions share one DAO. The schema is at version 8, so opening an older file needs the
 * AppMigration steps or Room fails.
 */
package de.landavel.safes.kid.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.landavel.safes.kid.access.data.local.converter.FeatureTypeConverter
import de.landavel.safes.kid.access.data.local.entity.ActionEntity
import de.landavel.safes.kid.access.data.local.entity.FeatureEntity
import de.landavel.safes.kid.amt.data.local.model.entity.BlockedCallNumberEntity
import de.landavel.safes.kid.application.data.local.entity.ApplicationInfoEntity
import de.landavel.safes.kid.child.data.local.entity.ChildEntity
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseEntity
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseUpdateEntity
import de.landavel.safes.kid.parent.data.local.entity.ParentEntity
import de.landavel.safes.kid.update.data.local.converter.AppUpdateStatusTypeConverter
import de.landavel.safes.kid.update.data.local.entity.DownloadedAppUpdateEntity
import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.amt.data.local.dao.BlockedCallDao
import de.landavel.safes.kid.application.data.local.dao.ApplicationDao
import de.landavel.safes.kid.child.data.local.dao.ChildDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseUpdateDao
import de.landavel.safes.kid.parent.data.local.dao.ParentDao
import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao

/**
 * Adding or changing an entity requires raising version and writing a matching Migration. Because
 * exportSchema is false, no schema file is written to compare migrations against.
 */
@Database(
    entities = [
        ChildEntity::class,
        ParentEntity::class,
        BlockedCallNumberEntity::class,
        OfflineDatabaseEntity::class,
        OfflineDatabaseUpdateEntity::class,
        DownloadedAppUpdateEntity::class,
        FeatureEntity::class,
        ActionEntity::class,
        ApplicationInfoEntity::class,
    ],
    version = 8,
    exportSchema = false,
)
/**
 * These converters apply database-wide, to every entity and DAO listed here.
 */
@TypeConverters(FeatureTypeConverter::class, AppUpdateStatusTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun childDao(): ChildDao

    abstract fun parentDao(): ParentDao

    abstract fun blockedCallDao(): BlockedCallDao

    abstract fun offlineDatabaseDao(): OfflineDatabaseDao

    abstract fun downloadedAppUpdateDao(): DownloadedAppUpdateDao

    abstract fun offlineDatabaseUpdateDao(): OfflineDatabaseUpdateDao

    abstract fun featureDao(): FeatureWithActionsDao

    abstract fun applicationDao(): ApplicationDao

    companion object {
        /**
         * File name used when the database is built; changing it opens a new, empty database
         * instead of the existing one.
         */
        const val DatabaseName = "safes-kid.db"
    }

}
