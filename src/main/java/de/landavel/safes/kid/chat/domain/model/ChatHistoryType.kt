/*
 * Models chat history direction as two singleton types, each carrying its string value.
 */
package de.landavel.safes.kid.chat.domain.model

sealed class ChatHistoryType(val value: String) {
    object Sent : ChatHistoryType("Sent")
    object Received : ChatHistoryType("Received")

    companion object {
        /**
         * Only exact matches are recognized; any other string, such as "sent" or "", falls back to
         * Sent.
         */
        fun getType(value: String): ChatHistoryType {
            return when (value) {
                "Sent" -> Sent
                "Received" -> Received
                else -> Sent
            }
        }
    }
}
