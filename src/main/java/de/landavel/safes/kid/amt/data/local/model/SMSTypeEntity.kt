/*
 * Defines the stored SMS directions with fixed name strings; getType reverses them exactly and
 * case-sensitively, so anything besides "sent" or "received" becomes Unknown.
 */
package de.landavel.safes.kid.amt.data.local.model

sealed class SMSTypeEntity(val name: String) {

    object Sent : SMSTypeEntity("sent")
    object Received : SMSTypeEntity("received")
    object Unknown : SMSTypeEntity("unknown")

    companion object{

        // Unrecognized names map to Unknown
        fun getType(name: String): SMSTypeEntity {
            return when (name) {
                "sent" -> Sent
                "received" -> Received
                else -> Unknown
            }
        }
    }
}
