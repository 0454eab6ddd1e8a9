/*
 * Holds a channel member's display name and an optional avatar.
 */
package de.landavel.safes.kid.chat.domain.model

data class ChannelMember(
    val name: String,
    val avatar: String?
)
