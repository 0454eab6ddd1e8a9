/*
 * Gson model of the child profile with its device nested as ChildDeviceResponse.
 */
package de.landavel.safes.kid.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("birthday") val birthYear: String,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("gender") val gender: String,
    @SerializedName("is_block") val isBlock: Boolean,
    @SerializedName("is_instant_block_activated") val isInstantBlockActivated: Boolean,
    @SerializedName("device")val device: ChildDeviceResponse,
)
