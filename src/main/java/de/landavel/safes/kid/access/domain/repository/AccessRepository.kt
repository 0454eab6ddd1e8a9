package de.landavel.safes.kid.access.domain.repository

import de.landavel.safes.kid.access.domain.model.AppAccess
import kotlinx.coroutines.flow.Flow

/**
 * The subscription's features and actions: fetched from the server, kept locally and read as
 * [AppAccess] by every gate.
 */
interface AccessRepository {
    suspend fun fetchAppAccess()

    fun appAccess(): Flow<AppAccess>

    suspend fun removeAllData()
}
