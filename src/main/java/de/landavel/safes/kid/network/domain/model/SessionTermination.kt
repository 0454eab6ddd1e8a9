/*
 * Immutable value pairing a termination message with an integer status.
 */
package de.landavel.safes.kid.network.domain.model

data class SessionTermination(
    val message: String,
    val status: Int,
)
