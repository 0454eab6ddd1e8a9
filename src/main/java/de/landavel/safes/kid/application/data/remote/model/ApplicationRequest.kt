/*
 * Request body for one app, where annotated fields are serialized under their given keys and
 * others under their property names.
 */
package de.landavel.safes.kid.application.data.remote.model

import com.google.gson.annotations.SerializedName

data class ApplicationRequest(
    val name: String,
    @SerializedName("first_installed_time")
    val firstInstallTime: Long,
    @SerializedName("pk")
    val packageId: String,
    @SerializedName("current_version")
    val version: String,
    val category: String?,
    val icon: String?
)
