/*
 * Carries an id and a boolean status from a remote response.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

data class SmartScreenStatusResponse(
    val id: String,
    val status: Boolean,
)
