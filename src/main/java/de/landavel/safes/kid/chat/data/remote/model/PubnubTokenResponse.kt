package de.landavel.safes.kid.chat.data.remote.model

/**
 * Body of messaging/generate-token: the PubNub access token of this child.
 */
data class PubnubTokenResponse(
    val token: String
)
