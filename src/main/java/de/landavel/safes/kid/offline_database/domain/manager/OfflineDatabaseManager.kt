/*
 * Declares the contract for controlling offline database handling. It covers activating and
 * deactivating, and observing download states as flows, each state paired with a number or a
 * boolean. It also covers registering and unregistering update callbacks, alongside notify methods
 * for each database type.
 */
package de.landavel.safes.kid.offline_database.domain.manager

import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import kotlinx.coroutines.flow.Flow

interface OfflineDatabaseManager {
    fun activate()
    fun deactivate()
    fun offlineWebFilterDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Int>>
    fun offlineSafeSearchDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Int>>
    fun networkAwareOfflineDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Boolean>>
    fun offlineDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Int>>

    fun registerCallback(callback: OfflineDatabaseUpdateCallback)
    fun unregisterCallback(callback: OfflineDatabaseUpdateCallback)
    fun notifyWebFilterDatabaseUpdated()
    fun notifySafeSearchDatabaseUpdated()
}
