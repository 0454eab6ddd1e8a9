/*
 * Tells whether the app is outdated or must update, with optional download details.
 */
package de.landavel.safes.kid.update.domain.model

data class UpdateStatus(
    val outdated: Boolean,
    val forceUpdate: Boolean,
    val downloadUrl: String?,
    val md5: String?,
    val version: Int?
)
