/*
 * Gson model of the device object nested in ChildResponse; SerializedName ties each property to
 * its JSON key, so renaming a property keeps parsing intact.
 */
package de.landavel.safes.kid.child.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave non-null String fields null when keys are absent.
 */
data class ChildDeviceResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("owner") val owner: String,
    @SerializedName("initialization_status") val initializationStatus: String,
    @SerializedName("protection_status") val protectionStatus: String,
    @SerializedName("is_block") val isBlock: Boolean,
)
