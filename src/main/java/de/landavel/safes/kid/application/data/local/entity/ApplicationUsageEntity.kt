/*
 * Minimal data holder pairing a package id with an integer usage duration.
 */
package de.landavel.safes.kid.application.data.local.entity

data class ApplicationUsageEntity(
    val packageId: String,
    val duration: Int
)
