/*
 * Request body for pairing a device; Gson maps three fields to snake_case keys, and platform keeps
 * its own name.
 */
package de.landavel.safes.kid.authentication.data.remote.model

import com.google.gson.annotations.SerializedName

data class DevicePairRequest(
    @SerializedName("paircode") val pairCode: String,
    val platform: String,
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("device_name") val deviceName: String,
)
