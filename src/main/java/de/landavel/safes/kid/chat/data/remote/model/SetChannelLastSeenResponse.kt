/*
 * Response model holding a single message string, with no SerializedName annotation on it.
 */
package de.landavel.safes.kid.chat.data.remote.model

data class SetChannelLastSeenResponse(
    val message: String
)
