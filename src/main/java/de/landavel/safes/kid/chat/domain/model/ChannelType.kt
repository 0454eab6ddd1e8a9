/*
 * Closed set of channel kinds, so a when over it needs no else.
 */
package de.landavel.safes.kid.chat.domain.model

sealed class ChannelType {
    object Group : ChannelType()
    object OneToOne : ChannelType()
    object Announcement : ChannelType()
}
