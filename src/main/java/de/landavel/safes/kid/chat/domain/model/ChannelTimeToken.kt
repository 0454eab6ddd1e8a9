/*
 * Pairs a time value with the id of its channel.
 */
package de.landavel.safes.kid.chat.domain.model

data class ChannelTimeToken(val time: Long, val channelId: String)
