package de.landavel.safes.kid.data.local

import androidx.room.RoomDatabase
import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.amt.data.local.dao.BlockedCallDao
import de.landavel.safes.kid.application.data.local.dao.ApplicationDao
import de.landavel.safes.kid.child.data.local.dao.ChildDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseUpdateDao
import de.landavel.safes.kid.parent.data.local.dao.ParentDao
import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao

/**
 * The main Room database holds child, parent, blocked calls, offline database state, app updates,
 * features and applications. Its schema changes are applied through the AppMigration steps.
 */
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
         * Changing this name orphans existing data, because the migrations only run against the
         * file they open.
         */
        const val DatabaseName = "safes-kid.db"
    }

}
