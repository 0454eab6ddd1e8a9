/*
 * Two relative endpoint paths: one fetches offline database links, one checks the database
 * version.
 */
package de.landavel.safes.kid.offline_database.data.remote

object OfflineDatabaseApi {
    const val GetOfflineDatabaseUrl: String = "offline-db-link"

    const val CheckDatabaseVersion: String = "versionman/db"
}
