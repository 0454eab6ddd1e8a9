/*
 * Message direction, each tagged with a string value that getType maps back to a type.
 */
package de.landavel.safes.kid.chat.domain.model

sealed class MessageType(val value: String) {
    object Received : MessageType("received")
    object Send : MessageType("send")

    companion object {
        /**
         * Any value other than "received", e.g. "RECEIVED", yields Send.
         */
        fun getType(value: String): MessageType {
            return when (value) {
                Received.value -> Received
                Send.value -> Send
                else -> {
                    Send
                }
            }
        }
    }
}
