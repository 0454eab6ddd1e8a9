package de.landavel.safes.kid.smart_screen.data.local.model

/**
 * Only the on/off flag is kept here. id defaults to 0 when not given.
 */
data class SmartScreenEntity(
    val id: Long = 0,
    val enabled: Boolean
)
