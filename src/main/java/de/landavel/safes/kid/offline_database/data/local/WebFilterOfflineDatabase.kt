/*
 * Room database of offline URL entries, seeded by copying a downloaded database file.
 */
package de.landavel.safes.kid.offline_database.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import de.landavel.safes.kid.offline_database.data.local.dao.WebFilterOfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseDomainEntity

import java.io.File

@Database(
    entities = [
        OfflineDatabaseDomainEntity::class,
    ],
    version = 1
)
abstract class WebFilterOfflineDatabase : RoomDatabase() {
    companion object {
        const val DatabaseName = "offline-url.db"
        private const val DatabaseDownloadDirectory = "download"
        const val DownloadedDatabaseName = "offline-url-database.zip"
        private const val UnzippedDatabaseName = "offline-url-database.db"

        /**
         * Names the database DatabaseName and seeds it from databaseFile when Room first creates
         * it; on a version mismatch Room wipes and rebuilds the tables rather than migrating.
         */
        fun buildDatabaseOnDemand(context: Context, databaseFile: File): WebFilterOfflineDatabase =
            Room.databaseBuilder(
                context,
                WebFilterOfflineDatabase::class.java,
                DatabaseName
            )
                .createFromFile(databaseFile)
                .fallbackToDestructiveMigration()
                .build()

        /**
         * The safe search database uses the same download directory, so only the file names keep
         * the two downloads apart.
         */
        fun getDownloadedDirectoryPath(context: Context): String =
            context.filesDir.absolutePath + "/$DatabaseDownloadDirectory"

        /**
         * With filesDir /x/files this returns /x/files/download/offline-url-database.zip, and
         * getUnzippedFilePath returns the same directory with offline-url-database.db.
         */
        fun getDownloadedFilePath(context: Context): String =
            getDownloadedDirectoryPath(context) + "/$DownloadedDatabaseName"

        fun getUnzippedFilePath(context: Context): String =
            getDownloadedDirectoryPath(context) + "/$UnzippedDatabaseName"
    }

    abstract fun offlineUrlDao(): WebFilterOfflineDatabaseDao
}
