package de.landavel.safes.kid.offline_database.domain.usecase.interactor

import de.landavel.safes.kid.offline_database.domain.usecase.CheckForUpdateOfflineDb
import de.landavel.safes.kid.offline_database.domain.usecase.NetworkConnected
import javax.inject.Inject

/**
 * Composite interactor class that groups use cases for offline database operations.
 *
 * This class serves as a single entry point for accessing offline database related use cases.
 *
 * @constructor Constructor for the interactor.
 * @param networkConnected Use case to check network connectivity.
 * @param checkForUpdateOfflineDb Use case to check for updates to the offline database.
 */
class OfflineDbInteractor @Inject constructor(
    val networkConnected: NetworkConnected,
    val checkForUpdateOfflineDb: CheckForUpdateOfflineDb,
)
