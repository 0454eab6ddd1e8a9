/*
 * Describes one geofence event; Gson writes geofenceId under the JSON key "fence_id" and the other
 * fields under their own names.
 */
package de.landavel.safes.kid.location.data.remote.model.geofence_history

import com.google.gson.annotations.SerializedName

data class GeofenceRequest(
    val type: String,
    val time: Long,
    @SerializedName("fence_id")
    val geofenceId: String
)
