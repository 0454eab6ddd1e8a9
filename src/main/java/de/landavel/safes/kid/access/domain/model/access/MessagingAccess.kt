/*
 * Holds four boolean permission flags for messaging as an immutable data class, so instances
 * compare by value and can be varied with copy.
 */
package de.landavel.safes.kid.access.domain.model.access

data class MessagingAccess(
    val featureAccess: Boolean,
    val getMembers: Boolean,
    val canStartChat: Boolean,
    val generateToken: Boolean,
) {
    companion object {
        /**
         * Shared preset with all four flags set to false.
         */
        val defaultMessagingAccess = MessagingAccess(
            featureAccess = false,
            getMembers = false,
            canStartChat = false,
            generateToken = false,
        )
    }
}
