/*
 * Defines the stored call types, each carrying a fixed name string, and getType maps such a string
 * back to its object.
 */
package de.landavel.safes.kid.amt.data.local.model

sealed class CallTypeEntity(val name: String) {

    object Rejected : CallTypeEntity("rejected")

    object Missed : CallTypeEntity("missed")

    object Blocked : CallTypeEntity("blocked")

    object Incoming : CallTypeEntity("incoming")

    object Outgoing : CallTypeEntity("outgoing")

    object BlockedByLocalCallBlocker : CallTypeEntity("local_blocked")

    object Unknown : CallTypeEntity("unknown")

    companion object{

        // Unrecognized names map to Unknown
        fun getType(name: String): CallTypeEntity {
            // Matching is exact and case-sensitive, so "Missed" falls to Unknown, and "unknown"
            // itself reaches Unknown only through else.
            return when (name) {
                "missed" -> Missed
                "rejected" -> Rejected
                "blocked" -> Blocked
                "outgoing" -> Outgoing
                "incoming" -> Incoming
                "local_blocked" -> BlockedByLocalCallBlocker
                else -> Unknown
            }
        }
    }
}
