/*
 * Carries a database type and its version string; both fields are required and non-null.
 */
package de.landavel.safes.kid.offline_database.data.remote.model

data class DatabaseUpdateStatusRequest(
    val type: String,
    val version: String
)
