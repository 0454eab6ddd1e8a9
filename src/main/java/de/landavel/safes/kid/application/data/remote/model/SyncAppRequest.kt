/*
 * Groups app requests into three lists, each empty by default, with the general list serialized
 * under the norules key.
 */
package de.landavel.safes.kid.application.data.remote.model

import com.google.gson.annotations.SerializedName

data class SyncAppRequest(
    @SerializedName("norules")
    val general: List<ApplicationRequest> = listOf(),
    val allowed: List<ApplicationRequest> = listOf(),
    val blocked: List<ApplicationRequest> = listOf()
)
