/*
 * Room database holding the offline word list, filled from a downloaded file instead of being
 * created empty.
 */
package de.landavel.safes.kid.offline_database.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import de.landavel.safes.kid.offline_database.data.local.dao.SafeSearchOfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseWordEntity

import java.io.File

@Database(
    entities = [
        OfflineDatabaseWordEntity::class,
    ],
    version = 1
)
abstract class SafeSearchOfflineDatabase : RoomDatabase() {

    companion object {
        const val DatabaseName = "offline-word.db"
        private const val DatabaseDownloadDirectory = "download"
        const val DownloadedDatabaseName = "offline-word-database.zip"
        private const val UnzippedDatabaseName = "offline-word-database.db"

        /**
         * Creates the database under DatabaseName with its first contents copied from
         * databaseFile; a schema version change drops and recreates the tables instead of
         * migrating them.
         */
        fun buildDatabaseOnDemand(context: Context, databaseFile: File): SafeSearchOfflineDatabase =
            Room.databaseBuilder(
                context,
                SafeSearchOfflineDatabase::class.java,
                DatabaseName
            )
                .createFromFile(databaseFile)
                .fallbackToDestructiveMigration()
                .build()

        /**
         * The download directory is shared with the web filter database, so the files there are
         * told apart only by name.
         */
        fun getDownloadedDirectoryPath(context: Context): String =
            context.filesDir.absolutePath + "/$DatabaseDownloadDirectory"

        /**
         * If filesDir is /x/files, this gives /x/files/download/offline-word-database.zip; the
         * unzipped path differs only in the file name.
         */
        fun getDownloadedFilePath(context: Context): String =
            getDownloadedDirectoryPath(context) + "/$DownloadedDatabaseName"

        fun getUnzippedFilePath(context: Context): String =
            getDownloadedDirectoryPath(context) + "/$UnzippedDatabaseName"
    }

    abstract fun offlineWordDao(): SafeSearchOfflineDatabaseDao
}
