package de.landavel.safes.kid.authentication.data.remote.model

/**
 * The server's answer to auth/pair: the access token the device uses from then on.
 */
data class DevicePairResponse(
    val token: String,
)
