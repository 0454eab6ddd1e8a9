/*
 * Response body holding a channel's member list as plain strings.
 */
package de.landavel.safes.kid.chat.data.remote.model

data class ChannelMetaDataResponse(
    val members: List<String>
)
