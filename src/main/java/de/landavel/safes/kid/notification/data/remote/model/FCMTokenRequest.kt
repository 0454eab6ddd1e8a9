/*
 * Request body holding a single push token, which the token sync worker sends as JSON.
 */
package de.landavel.safes.kid.notification.data.remote.model

data class FCMTokenRequest(
    val token: String
)
