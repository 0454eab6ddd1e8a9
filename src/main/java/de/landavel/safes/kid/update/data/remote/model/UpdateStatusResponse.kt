/*
 * Gson model of the update-check reply, in which the two flags are declared non-null and the URI,
 * MD5 and version are nullable.
 */
package de.landavel.safes.kid.update.data.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateStatusResponse(
    @SerializedName("out_dated")
    val outdated: Boolean,
    @SerializedName("force_update")
    val forceUpdate: Boolean,
    @SerializedName("download_uri")
    val downloadUri: String?,
    @SerializedName("MD5")
    val md5: String?,
    val version: String?
)
