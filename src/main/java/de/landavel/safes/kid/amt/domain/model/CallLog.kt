package de.landavel.safes.kid.amt.domain.model

/**
 * A call from the phone's call log: duration in seconds, date in epoch milliseconds.
 */
data class CallLog(
    val id: Long = 0,
    val number: String,
    val name: String?,
    val duration: Int,
    val type: CallType,
    val date: Long
)
