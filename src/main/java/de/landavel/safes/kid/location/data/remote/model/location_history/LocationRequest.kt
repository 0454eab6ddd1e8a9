package de.landavel.safes.kid.location.data.remote.model.location_history

import com.google.gson.annotations.SerializedName

/**
 * One reported position; fence_id is the fence the device was in, if any.
 */
data class LocationRequest(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val time: Long,
    val address: String?,
    @SerializedName("fence_id")
    val geofenceId: String?
)
