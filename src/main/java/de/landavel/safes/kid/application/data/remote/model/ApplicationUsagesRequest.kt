/*
 * Wraps the usage entries in one list, serialized under the data key.
 */
package de.landavel.safes.kid.application.data.remote.model

data class ApplicationUsagesRequest(
    val data: List<ApplicationUsageRequest>
)
