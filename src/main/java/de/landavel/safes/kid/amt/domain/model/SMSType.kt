package de.landavel.safes.kid.amt.domain.model

/**
 * Direction of an SMS.
 */
sealed class SMSType {
    object Received : SMSType()
    object Sent : SMSType()
    object Unknown : SMSType()
}
