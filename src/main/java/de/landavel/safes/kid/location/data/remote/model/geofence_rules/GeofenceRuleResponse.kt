/*
 * Gson reads the rule id from the JSON key "_id" and its area from "polygon".
 */
package de.landavel.safes.kid.location.data.remote.model.geofence_rules

import com.google.gson.annotations.SerializedName

data class GeofenceRuleResponse(
    val polygon: PolygonResponse,

    @SerializedName("_id")
    val id: String
)
