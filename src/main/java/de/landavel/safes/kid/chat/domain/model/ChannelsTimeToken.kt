/*
 * Wraps the per-channel time entries so they travel as one value.
 */
package de.landavel.safes.kid.chat.domain.model

data class ChannelsTimeToken(val channelTimeTokens: List<ChannelTimeToken>)
