/*
 * Request body for the connect call, which Gson serializes under the JSON keys id and ip_address.
 */
package de.landavel.safes.kid.chromebook.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChromeBookConnectRequest(
    @SerializedName("id")
    val extensionId: String,
    @SerializedName("ip_address")
    val localIpAddress: String,
)
