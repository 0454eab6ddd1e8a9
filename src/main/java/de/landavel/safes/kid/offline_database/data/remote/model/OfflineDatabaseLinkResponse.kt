/*
 * Wraps both database URLs in one JSON object under the key links.
 */
package de.landavel.safes.kid.offline_database.data.remote.model

data class OfflineDatabaseLinkResponse(
    val links: OfflineDatabaseResponse
)
