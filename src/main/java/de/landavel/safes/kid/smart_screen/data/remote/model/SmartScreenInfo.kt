/*
 * A plain holder with no Gson key mappings that groups screen-time status, keeping used time both
 * as a number and as formatted text.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

data class SmartScreenInfo(
    val isSmartScreenEnabled: Boolean,
    val usedTime: Int,
    val formattedUsedTime: String,
    val duration: String,
    val usedRatio: Float,
    val isExtraTimeAdded: Boolean,
    val isReached: Boolean,
)
