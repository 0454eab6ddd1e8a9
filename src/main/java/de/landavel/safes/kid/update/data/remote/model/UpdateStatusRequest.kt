/*
 * Holds the three values GetUpdate joins into the update-check URL.
 */
package de.landavel.safes.kid.update.data.remote.model

data class UpdateStatusRequest(
    val versionName: String,
    val platform: String,
    val baseUrl: String
)
