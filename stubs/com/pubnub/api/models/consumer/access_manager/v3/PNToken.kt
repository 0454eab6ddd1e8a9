// STAND-IN, not PubNub's code: PNToken of PubNub's 7.x Kotlin SDK as this app reads it
// (chat/data/repository/mapper/ChatMapper.kt, PubnubController.getChannelsPermissionFromToken), for a build without
// the SDK. PubNub.parseToken fills it from the stand-in's token form (see standin.pubnub.PubNubBackend.createToken):
// "res" -> resources; "pat" and, as exact-name patterns, the "res" channels too -> patterns (which the app reads).
package com.pubnub.api.models.consumer.access_manager.v3

data class PNToken(
    /** Unix seconds the token was issued at, 0 when the token doesn't say. */
    val timestamp: Long,
    /** Minutes the token is valid for after [timestamp]. */
    val ttl: Long,
    /** The only uuid that may use the token (null: any). */
    val authorizedUUID: String?,
    /** Rights on channels named exactly. */
    val resources: PNTokenResources,
    /** Rights on channels whose id matches a regular expression (here also each exact "res" channel id). */
    val patterns: PNTokenResources,
) {
    data class PNTokenResources(
        val channels: Map<String, PNResourcePermissions> = emptyMap(),
    )

    data class PNResourcePermissions(
        val read: Boolean = false,
        val write: Boolean = false,
        val manage: Boolean = false,
        val delete: Boolean = false,
        val get: Boolean = false,
        val update: Boolean = false,
        val join: Boolean = false,
    )
}
