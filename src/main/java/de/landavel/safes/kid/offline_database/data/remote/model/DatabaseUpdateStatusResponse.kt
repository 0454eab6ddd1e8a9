/*
 * Gson binds the JSON keys out_dated and download_link to these properties, while version keeps
 * its own name.
 */
package de.landavel.safes.kid.offline_database.data.remote.model

import com.google.gson.annotations.SerializedName

data class DatabaseUpdateStatusResponse(
    @SerializedName("out_dated")
    val outdated: Boolean,
    @SerializedName("download_link")
    val downloadLink: String,
    val version: String
)
