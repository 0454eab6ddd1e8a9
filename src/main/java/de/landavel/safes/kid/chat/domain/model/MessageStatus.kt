/*
 * Delivery states, each tagged with a string name that getMessageStatus maps back to a state.
 */
package de.landavel.safes.kid.chat.domain.model

sealed class MessageStatus(val name: String) {
    object Sent : MessageStatus("sent")
    object Pending : MessageStatus("pending")
    object Failed : MessageStatus("failed")

    companion object {
        /**
         * Matching is case-sensitive; null or unknown names, e.g. "SENT", yield Failed.
         */
        fun getMessageStatus(name: String?): MessageStatus {
            return when (name) {
                Sent.name -> Sent
                Pending.name -> Pending
                Failed.name -> Failed
                else -> Failed
            }
        }
    }
}
