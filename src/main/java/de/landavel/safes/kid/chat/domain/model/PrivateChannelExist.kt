/*
 * Flags whether a private channel exists, with an optional channel id.
 */
package de.landavel.safes.kid.chat.domain.model

data class PrivateChannelExist(
    val isChannelExist: Boolean,
    val channelId: String?
) {
    companion object {
        /**
         * Shared default instance: flag false, channel id null.
         */
        val DefaultPrivateChannelExist = PrivateChannelExist(
           false,
            null
        )
    }
}
