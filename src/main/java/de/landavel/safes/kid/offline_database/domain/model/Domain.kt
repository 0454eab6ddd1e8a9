/*
 * Holds one domain string and the category stored with it.
 */
package de.landavel.safes.kid.offline_database.domain.model

data class Domain(
    val domain: String,
    val category: String
)
