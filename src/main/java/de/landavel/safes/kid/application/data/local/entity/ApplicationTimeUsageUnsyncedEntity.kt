/*
 * Data holder pairing a package's usage duration with its day-history id, date and time.
 */
package de.landavel.safes.kid.application.data.local.entity

data class ApplicationTimeUsageUnsyncedEntity(
    val packageId: String,
    val duration: Int,
    val dayHistoryId: String,
    val date: String,
    val time: Long
)
