package de.landavel.safes.kid.amt.domain.model

/**
 * The kind of a call; BlockedByLocalBlocker is a call this app ended.
 */
sealed class CallType {
    object Incoming : CallType()
    object Outgoing : CallType()
    object Missed : CallType()
    object Rejected : CallType()
    object Blocked : CallType()
    object BlockedByLocalBlocker : CallType()
    object Unknown : CallType()
}
