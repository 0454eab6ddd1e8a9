package de.landavel.safes.kid.location.domain.repository

import de.landavel.safes.kid.location.domain.model.Location
import de.landavel.safes.kid.location.domain.model.LocationConfig
import de.landavel.safes.kid.location.domain.model.LocationConfigType
import kotlinx.coroutines.flow.Flow

/**
 * Location configs and geofence rules from the server, and the location and geofence history the
 * device reports.
 */
interface LocationRepository {

    /** Starts FetchConfigWorker (GET config). */
    fun fetchConfig()

    /** Starts FetchGeofenceRulesWorker (GET rule/geofencing). */
    fun fetchGeofenceRules()

    fun locationConfig(type: LocationConfigType): Flow<LocationConfig>

    fun hasGeofencingRules(): Flow<Boolean>

    /** Stores [location] for the location report. */
    suspend fun storeLocation(location: Location)

    /** Compares [location] with the fences and stores an enter or exit event when it crossed one. */
    suspend fun checkGeofences(location: Location)

    fun syncLocations()

    fun syncGeofences()

    suspend fun canSendLocationReport(): Boolean

    suspend fun canSendGeofenceReport(): Boolean

    /** Stops the location workers. */
    fun terminate()

    suspend fun removeAll()
}
