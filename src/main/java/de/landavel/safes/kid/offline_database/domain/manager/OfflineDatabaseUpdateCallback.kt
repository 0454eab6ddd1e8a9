/*
 * Receives a notification when either offline database has been updated.
 */
package de.landavel.safes.kid.offline_database.domain.manager

interface OfflineDatabaseUpdateCallback {
    fun onWebFilterDatabaseUpdated()
    fun onSafeSearchDatabaseUpdated()
}
