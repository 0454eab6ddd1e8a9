/*
 * Request body for one installed app, where only packageId has an explicit serialized name, so
 * currentVersion keeps its property name.
 */
package de.landavel.safes.kid.application.data.remote.model

import com.google.gson.annotations.SerializedName

data class InstalledApplicationRequest(
    val time: Long,
    @SerializedName("pk")
    val packageId: String,
    val name: String,
    val currentVersion: String,
    val icon: String?
)
