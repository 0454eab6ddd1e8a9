/*
 * Input holding the single contact passed when a channel is created.
 */
package de.landavel.safes.kid.chat.domain.model

data class CreateChannelParam(
    val contact: ChatContact
)
