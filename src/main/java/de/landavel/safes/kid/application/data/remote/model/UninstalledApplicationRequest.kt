/*
 * Request body naming an uninstalled app, with its package name sent under the JSON key "pk".
 */
package de.landavel.safes.kid.application.data.remote.model

import com.google.gson.annotations.SerializedName

data class UninstalledApplicationRequest(
    val time: Long,
    @SerializedName("pk") val packageId: String,
    val name: String
) {
    companion object {
        /**
         * Takes the package name first, and named arguments place it in packageId whatever the
         * constructor order.
         */
        fun create(
            packageName: String,
            name: String,
            time: Long
        ): UninstalledApplicationRequest = UninstalledApplicationRequest(
            name = name,
            packageId = packageName,
            time = time
        )
    }
}
