/*
 * Holds one package's usage duration on one date.
 */
package de.landavel.safes.kid.application.domain.model

data class ApplicationUsage(
    val packageId: String,
    val date: String,
    val duration: Int,
)
